/*
 * A waiting dialog showing an optional message, cancelable or not as the caller chooses. The
 * two-argument constructor makes it non-cancelable. show and dismiss start and stop an
 * AnimationDrawable held by the icon view, if any. dismiss also drops the view references after
 * closing.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.R;

/**
 * 加载对话框，可设置是否允许取消
 */
public class LoadingDialog extends BaseDialog {

    /**
     * 提示图标
     */
    private ImageView iconView;
    /**
     * 提示文字
     */
    private TextView noticeText;
    /**
     * 进度提示消息
     */
    private String message;

    public LoadingDialog(Context context, String message) {
        // Delegates with cancelable set to false, so the back key does not close it.
        this(context, message, false);
    }

    public LoadingDialog(Context context, String message, boolean cancelable) {
        super(context);
        this.message = message;
        setCancelable(cancelable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_loading;
    }

    @Override
    protected void initView(final View v) {
        noticeText = (TextView) v.findViewById(R.id.lion_dlg_loading_content);
        // With a null or empty message, the text from the layout stays in place.
        if (!TextUtils.isEmpty(message)) {
            noticeText.setText(message);
        }
    }

    @Override
    public void show() {
        super.show();
        if (iconView != null) {
            Drawable drawable = iconView.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (iconView != null) {
            Drawable drawable = iconView.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
            iconView = null;
        }
        // Released after the dialog has closed; only initView sets this field again.
        noticeText = null;
    }
}
