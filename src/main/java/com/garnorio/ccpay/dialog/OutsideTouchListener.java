/*
 * Touch listener set on the login dialog's content view. It reads the account panel's on-screen
 * rectangle and always returns false, so the touch is never consumed and the content view's normal
 * handling still runs.
 */
package com.garnorio.ccpay.dialog;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.garnorio.ccpay.widget.MoreAccountLayout;

class OutsideTouchListener implements View.OnTouchListener {
    final LoginDialog dialog;
    final MoreAccountLayout accountLayout;

    OutsideTouchListener(final LoginDialog parent, final MoreAccountLayout layout) {
        dialog = parent;
        accountLayout = layout;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        Rect rect = new Rect();
        accountLayout.getGlobalVisibleRect(rect);
        return false;
    }
}
