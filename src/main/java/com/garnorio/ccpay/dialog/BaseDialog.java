/*
 * Base for the SDK's AlertDialog subclasses. onCreate inflates the subclass layout, hands the root
 * view to initView, and then sizes the window from the screen metrics. A WeakHandler bound to the
 * dialog backs postDelayed and is emptied and dropped on dismiss. Touches the dialog receives
 * while a view has focus, and dismissal itself, both hide the soft keyboard.
 */
package com.garnorio.ccpay.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.garnorio.ccpay.core.DisplayUtils;
import com.garnorio.ccpay.core.HandlerUtils;
import com.garnorio.ccpay.core.WeakHandler;

/**
 * 自定义对话框
 */
public abstract class BaseDialog extends AlertDialog {

    public Context mContext;
    /**
     * Set to null by dismiss, so postDelayed after dismissal hands null to HandlerUtils.
     */
    protected Handler mHandler;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        mHandler = new WeakHandler(this);
    }

    protected void handleMessage(Message msg) {

    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and passed to initView before any window sizing, so subclasses
        // wire their views first.
        View contentView = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(contentView);
        initView(contentView);
        int orientation = getWindow().getAttributes().screenOrientation; // 横屏 / 竖屏

        DisplayMetrics dm = DisplayUtils.getDisplayMetrics(mContext);
        int width = dm.widthPixels;
        // width ends as the shorter screen side, e.g. 1920x1080 gives 1080, so the dialog width
        // does not grow when the screen is wide.
        if (dm.widthPixels > dm.heightPixels) {
            width = dm.heightPixels;
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // CN: 根据屏幕方向设置对话框宽高
        if (orientation == 90 || orientation == 270) {
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT - DisplayUtils.dip2px(mContext, 30);
        } else {
            lp.width = width - DisplayUtils.dip2px(mContext, 30);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        getWindow().setAttributes(lp);
    }

    public final void postDelayed(Runnable r, long delay) {
        // Delegates to HandlerUtils with this dialog's handler; only useful before dismiss, which
        // clears and nulls mHandler.
        HandlerUtils.postDelayed(mHandler, r, delay);
    }

    protected abstract void initView(View contentView);

    protected abstract int getLayoutId();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a focused view, the touch only hides the keyboard and returns
        // hideSoftInputFromWindow's result, so super.onTouchEvent is skipped for that event.
        if (getCurrentFocus() != null) {
            return ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden only when the focused view is an EditText and the input method is
        // active, and this happens before super.dismiss.
        if(getCurrentFocus() instanceof EditText){
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if(inputMethodManager.isActive()){
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
        super.dismiss();
        // Pending callbacks are removed after the dialog closes, then the handler is dropped;
        // subclass dismiss methods call this first and clear their own listeners afterwards.
        HandlerUtils.removeAll(mHandler);
        mHandler = null;
    }
}
