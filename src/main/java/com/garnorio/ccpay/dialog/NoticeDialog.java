package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.R;

/**
 * 通知的弹窗
 */
public class NoticeDialog extends BaseDialog {
    private String title;
    private String message;

    private String sureText;
    private String closeText;

    View.OnClickListener sureListener;
    View.OnClickListener closeListener;

    public NoticeDialog(Context context) {
        super(context);
    }

    public NoticeDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public NoticeDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public NoticeDialog setSureText(String text) {
        this.sureText = text;
        return this;
    }

    public NoticeDialog setCloseText(String closeText) {
        this.closeText = closeText;
        return this;
    }

    public NoticeDialog setSureListener(View.OnClickListener listener) {
        this.sureListener = listener;
        return this;
    }

    public NoticeDialog setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_notice;
    }

    @Override
    public void initView(View contentView) {
        //标题
        TextView title = contentView.findViewById(R.id.lion_dlg_title);
        if (!TextUtils.isEmpty(this.title)) {
            title.setText(this.title);
        }
        //提示信息
        TextView message = contentView.findViewById(R.id.lion_dlg_notice_content);
        message.setText(this.message);

        TextView sureTv = contentView.findViewById(R.id.lion_dlg_sure);
        if (!TextUtils.isEmpty(sureText)) {
            sureTv.setText(sureText);
        }
        sureTv.setOnClickListener(new SureClickListener(this));

        TextView closeTv = contentView.findViewById(R.id.lion_dlg_close);
        if (!TextUtils.isEmpty(closeText)) {
            closeTv.setText(closeText);
        }
        closeTv.setOnClickListener(new CloseClickListener(this));
    }
}
