/*
 * Starts the payment, web view, QQ pay, real-name auth and photo choice screens. Payment, auth and
 * photo choice start for a result on the given Activity, so the caller's onActivityResult must
 * match the request code. Web view and QQ pay go through BaseNavigator.startActivity.
 */
package com.garnorio.ccpay.device.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garnorio.ccpay.app.ChoicePhotoActivity;
import com.garnorio.ccpay.app.WebViewActivity;
import com.garnorio.ccpay.app.user.QQPayActivity;
import com.garnorio.ccpay.app.user.UserAuthActivity;
import com.garnorio.ccpay.bean.BuyOrder;

public class PageNavigator extends BaseNavigator {

    /**
     * A、跳转：充值界面
     */
    public static void startPayActivity(Activity activity, String clsName,
                                        BuyOrder buyOrder, String partnerTransactionNo, String productId,
                                        String productName, String productExt, String num, String money,
                                        int requestCode) {
        Intent intent = new Intent();
        // The target is found by a class-name string inside this app's own package. clsName must
        // name a fully qualified activity declared in the manifest, or the start fails with
        // ActivityNotFoundException.
        intent.setClassName(activity.getPackageName(), clsName);
        intent.putExtra("data", buyOrder);
        intent.putExtra("partnerTransactionNo", partnerTransactionNo);
        intent.putExtra("productId", productId);
        intent.putExtra("productName", productName);
        intent.putExtra("productExt", productExt);
        // Quantity and amount are passed as Strings, so the receiver must read them with
        // getStringExtra.
        intent.putExtra("num", num);
        intent.putExtra("money", money);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * B.1、跳转：webView页面
     */
    public static void openWebView(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(context, intent);
    }

    /**
     * B.2、跳转：QQ支付
     */
    public static void openQQPay(Context context, String payInfo) {
        Intent intent = new Intent(context, QQPayActivity.class);
        intent.putExtra("pay_info", payInfo);
        // NEW_TASK lets Android start the activity even when context is not an Activity, such as
        // an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(context, intent);
    }

    /**
     * B.4、跳转：实名认证
     */
    public static void openUserAuth(Activity activity) {
        Intent intent = new Intent(activity, UserAuthActivity.class);
        // This is a fixed request code, and the caller's onActivityResult must check for this
        // exact value.
        activity.startActivityForResult(intent, 1296);
    }

    /**
     * B.5、跳转：图片选择
     */
    public static void openChoicePhoto(Activity activity) {
        Intent intent = new Intent(activity, ChoicePhotoActivity.class);
        // This is a separate fixed request code that must differ from the auth one so that results
        // can be told apart.
        activity.startActivityForResult(intent, 1300);
    }
}
