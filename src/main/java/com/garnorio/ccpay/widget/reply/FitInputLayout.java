package com.garnorio.ccpay.widget.reply;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * CN: 输入框所在的布局：点到输入框以外的空白处时通知宿主（收起表情面板和键盘）
 */
public class FitInputLayout extends LinearLayout {

    private OnFitInputLayoutTouchAction touchAction;

    public FitInputLayout(Context context) {
        super(context);
    }

    public FitInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFitInputLayoutTouchAction(OnFitInputLayoutTouchAction touchAction) {
        this.touchAction = touchAction;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 子控件未处理的按下事件：点在空白处
        if (event.getAction() == MotionEvent.ACTION_DOWN && touchAction != null) {
            touchAction.onFitInputLayoutTouch();
        }
        return super.onTouchEvent(event);
    }

    /**
     * CN: 恢复初始位置并重新布局
     */
    public void reset() {
        scrollTo(0, 0);
        requestLayout();
    }

    /**
     * CN: 布局参数改变后重新布局
     */
    public void adjustLayout() {
        requestLayout();
        invalidate();
    }

    /**
     * CN: 点到空白处
     */
    public interface OnFitInputLayoutTouchAction {
        void onFitInputLayoutTouch();
    }
}
