/*
 * Opens user center and wallet screens: the center itself, the change log list and detail,
 * coupons, recharge, online ordering, recharge cards, game cards and game coupons. Most methods
 * hand their Intent to BaseNavigator.startActivity. The change log detail and recharge pages call
 * context.startActivity directly, and the game coupon page starts for a result on the given
 * Activity. Both card pages share the keys "tn", "request_times" and "card_data".
 */
package com.garnorio.ccpay.device.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garnorio.ccpay.app.CCPayUserCenterActivity;
import com.garnorio.ccpay.app.user.GameCouponActivity;
import com.garnorio.ccpay.app.user.MyGameCardActivity;
import com.garnorio.ccpay.app.user.MyOrderForRechargeCCActivity;
import com.garnorio.ccpay.app.user.MyRechargeCardActivity;
import com.garnorio.ccpay.app.user.MyWalletChangeLogActivity;
import com.garnorio.ccpay.app.user.MyWalletChangeLogDetailActivity;
import com.garnorio.ccpay.app.user.MyWalletCouponActivity;
import com.garnorio.ccpay.app.user.MyWalletRechargeCCActivity;
import com.garnorio.ccpay.bean.BalanceChangeLog;
import com.garnorio.ccpay.bean.BuyOrder;

public class UserCenterNavigator extends BaseNavigator {

    /**
     * D.1、跳转：用户中心页面
     */
    public static void openUserCenter(Context context) {
        Intent intent = new Intent(context, CCPayUserCenterActivity.class);
        startActivity(context, intent);
    }

    /**
     * D.A.1、跳转：用户中心 账户流水页面
     */
    public static void openChangeLog(Context context) {
        Intent intent = new Intent(context, MyWalletChangeLogActivity.class);
        startActivity(context, intent);
    }

    /**
     * D.A.1.1、跳转：用户中心 账户流水详情页面
     */
    public static void openChangeLogDetail(Context context, BalanceChangeLog balanceLog) {
        Intent intent = new Intent(context, MyWalletChangeLogDetailActivity.class);
        // This putExtra overload only compiles if BalanceChangeLog is Serializable or Parcelable;
        // the detail screen reads it under "data".
        intent.putExtra("data", balanceLog);
        // NEW_TASK is needed because this call skips BaseNavigator and starts the activity
        // directly on context, which may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * D.A.2、跳转：用户中心 优惠券页面
     */
    public static void openCoupon(Context context) {
        Intent intent = new Intent(context, MyWalletCouponActivity.class);
        startActivity(context, intent);
    }

    /**
     * D.B、 跳转：用户中心 钱包充值页面
     */
    public static void openRechargeCC(Context context) {
        Intent intent = new Intent(context, MyWalletRechargeCCActivity.class);
        context.startActivity(intent);
    }

    /**
     * D.B.1、 跳转：用户中心 在线购买连通币页面
     */
    public static void openRechargeOrder(Context context, BuyOrder buyOrder) {
        Intent intent = new Intent(context, MyOrderForRechargeCCActivity.class);
        // This uses the same "data" key that PageNavigator.startPayActivity uses for a BuyOrder.
        intent.putExtra("data", buyOrder);
        startActivity(context, intent);
    }



    /**
     * D.B.2、 跳转：用户中心 充值卡页面
     */
    public static void openRechargeCard(Context context, String tn, String payInfo, int requestTimes) {
        Intent intent = new Intent(context, MyRechargeCardActivity.class);
        intent.putExtra("tn", tn);
        intent.putExtra("request_times", requestTimes);
        // payInfo is stored as "card_data", not under the "pay_info" key used by
        // PageNavigator.openQQPay.
        intent.putExtra("card_data", payInfo);
        startActivity(context, intent);
    }

    /**
     * D.B.3、 跳转：用户中心 游戏点卡
     */
    public static void openGameCard(Context context, String tn, String payInfo, int requestTimes) {
        Intent intent = new Intent(context, MyGameCardActivity.class);
        intent.putExtra("tn", tn);
        // The extras and keys are the same as in openRechargeCard; only the target activity
        // differs.
        intent.putExtra("request_times", requestTimes);
        intent.putExtra("card_data", payInfo);
        startActivity(context, intent);
    }

    /**
     * D.B.4、 跳转：用户中心 优惠券
     */
    public static void openGameCoupon(Activity activity, String tn, String orderPrice, String lastCouponCode, int requestCode) {
        Intent intent = new Intent(activity, GameCouponActivity.class);
        intent.putExtra("tn", tn);
        intent.putExtra("order_price", orderPrice);
        // lastCouponCode goes under "coupon_code". Any result returns to the caller's
        // onActivityResult under requestCode.
        intent.putExtra("coupon_code", lastCouponCode);
        activity.startActivityForResult(intent, requestCode);
    }
}
