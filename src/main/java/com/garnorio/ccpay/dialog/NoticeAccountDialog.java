/*
 * Shows a notice text with one button. The content must be set before the view is built. The
 * button goes through NoticeAccountSureListener, which hands the tap to sureListener or, when none
 * is set, dismisses.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.sdk.R;

/**
 * 账号通知对话框
 */

public class NoticeAccountDialog extends BaseDialog {
    private String content;

    /**
     * When set, it owns closing the dialog, since the button then does not dismiss.
     */
    View.OnClickListener sureListener;

    public NoticeAccountDialog(Context context) {
        super(context);
    }

    public NoticeAccountDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public NoticeAccountDialog setSureListener(View.OnClickListener listener) {
        this.sureListener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_notice_ccpay_account;
    }

    @Override
    public void initView(View view) {
        ((TextView) view.findViewById(R.id.lion_dlg_notice_ccpay_account_content)).setText(content);
        ((TextView) view.findViewById(R.id.lion_dlg_notice_ccpay_account_sure)).setOnClickListener(new NoticeAccountSureListener(this));
    }

}
