/*
 * Static helpers that open account pages: each builds an explicit Intent for one activity, adds
 * any extras, and passes it to BaseNavigator.startActivity with the caller's Context.
 */
package com.garnorio.ccpay.device.util;

import android.content.Context;
import android.content.Intent;

import com.garnorio.ccpay.app.ApplyDeleteActivity;
import com.garnorio.ccpay.app.CCPayUserCenterActivity;
import com.garnorio.ccpay.app.MyScreenshotDetailActivity;
import com.garnorio.ccpay.app.UserAntiAddictSystemActivity;
import com.garnorio.ccpay.bean.AccountInfoBean;

public class AccountNavigator extends BaseNavigator {
    /**
     * 跳转：账户安全页面（游戏用户中心）
     */
    public static void openUserCenter(Context context) {
        // This opens the same activity as UserCenterNavigator.openUserCenter.
        Intent intent = new Intent(context, CCPayUserCenterActivity.class);
        startActivity(context, intent);
    }

    /**
     * 跳转：注销账号
     */
    public static void openApplyDelete(Context context, AccountInfoBean user) {
        Intent intent = new Intent(context, ApplyDeleteActivity.class);
        // The key must match what ApplyDeleteActivity reads. This putExtra overload only compiles
        // if AccountInfoBean is Serializable or Parcelable.
        intent.putExtra("EXTRA_NAME_USER", user);
        startActivity(context, intent);
    }

    /**
     * 跳转：截图详情
     */
    public static void openScreenshotDetail(Context context, String url, int orientation) {
        Intent intent = new Intent(context, MyScreenshotDetailActivity.class);
        // The receiving screen reads the address under "url" and the orientation as an int under
        // "orientation", so both the keys and the int type must stay in step with it.
        intent.putExtra("url", url);
        intent.putExtra("orientation", orientation);
        startActivity(context, intent);
    }

    /**
     * 跳转：防沉迷系统
     */
    public static void openAntiAddict(Context context) {
        Intent intent = new Intent(context, UserAntiAddictSystemActivity.class);
        startActivity(context, intent);
    }
}
