/*
 * Keeps a view's content above the soft keyboard by raising its bottom padding. After attachTo,
 * each global layout compares the bottom of the window's visible frame with the screen height.
 * When more than a quarter of the screen is hidden, the padding becomes the height lost since the
 * recorded baseline; otherwise the view's original padding returns. attachTo and detach do nothing
 * below API 19.
 */
package com.garnorio.ccpay.core;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardPaddingListener implements
        ViewTreeObserver.OnGlobalLayoutListener {

    private View mView;
    private int screenHeight;
    private int baseBottom;
    private int maxBottom;
    /**
     * -1 means the view's original bottom padding has not been read yet; it is captured on the
     * first layout.
     */
    private int defaultPadding = -1;

    public KeyboardPaddingListener(Context context) {
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    public void attachTo(View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            mView = view;
            if (mView != null) {
                mView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            }
        }
    }
    @Override
    public void onGlobalLayout() {
        if (mView != null) {
            Rect r = new Rect();
            mView.getWindowVisibleDisplayFrame(r);

            if (baseBottom == 0) {
                baseBottom = r.bottom;
            }

            if (maxBottom < baseBottom) {
                maxBottom = baseBottom;
            }

            //屏幕底部被遮挡的高度, 即屏幕高度减去当前显示区域的底部
            int availableScreenHeight = screenHeight - r.bottom;
            if (defaultPadding < 0) {
                defaultPadding = mView.getPaddingBottom();
            }
            int newPaddingBottom = defaultPadding;
            // E.g. screen 1920: a frame bottom of 1100 hides 820, which is more than 480, so the
            // padding becomes baseBottom - 1100. A bottom of 1800 hides only 120 and restores the
            // default padding.
            if (availableScreenHeight > screenHeight / 4) {
                newPaddingBottom = baseBottom - r.bottom;
            }

            mView.setPadding(mView.getPaddingLeft(), mView.getPaddingTop(),
                    mView.getPaddingRight(), newPaddingBottom);

            if (maxBottom == r.bottom) {
                baseBottom = r.bottom;
            }

        }
    }

    public void detach() {
        if (Build.VERSION.SDK_INT >= 19) {
            if (mView != null) {
                mView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mView = null;
            }
        }
    }

}
