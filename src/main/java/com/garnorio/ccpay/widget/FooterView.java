package com.garnorio.ccpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 列表底部“加载更多”
 */
public class FooterView extends LinearLayout {

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public boolean isShowing() {
        return getChildCount() > 0 && getChildAt(0).getVisibility() == VISIBLE;
    }
}
