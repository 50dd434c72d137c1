/*
 * Checks that a feedback TextView is not empty, and flags it with a toast and a color change when
 * it is. Also opens the help and feedback page.
 */
package com.garnorio.ccpay.device.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.garnorio.ccpay.app.HelpActivity;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.pay.sdk.help.R;

/**
 * 帮助与反馈跳转管理
 */
public class HelpNavigator {



    /**
     * 帮助：反馈提交验证
     */
    public static boolean validateFeedback(TextView textView) {
        boolean flag = true;

        // Only zero length fails, so text made only of spaces, such as "  " with length 2, passes.
        if (textView.getText().toString().length() == 0) {
            showError(textView, textView.getResources().getString(R.string.lion_toast_feedback_notice_2), Color.RED);
            flag = false;
        }
        return flag;
    }

    private static void showError(TextView textView, String msg, int color) {
        ToastUtil.showShort(textView.getContext(), msg);
        // The view is made focusable in both modes but focus is not requested, and the new text
        // color stays until other code resets it.
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
        textView.setTextColor(color);
    }

    /**
     * 跳转：帮助与反馈页面
     */
    public static void openHelp(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        // This class does not extend BaseNavigator, so the static helper is called through its
        // class name.
        BaseNavigator.startActivity(context, intent);
    }
}
