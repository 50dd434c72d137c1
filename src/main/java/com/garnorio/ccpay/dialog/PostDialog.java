package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.view.PostProgressView;
import com.garnorio.pay.sdk.community.R;

public class PostDialog extends BaseDialog {
    private String message;
    private PostProgressView progressView;

    public PostDialog(Context context, String message) {
        super(context);
        setCancelable(false);
        this.message = message;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_post;
    }

    @Override
    protected void initView(View contentView) {
        //提示信息
        TextView title = contentView.findViewById(R.id.lion_dlg_post_content);
        title.setText(message);
        progressView = contentView.findViewById(R.id.lion_dlg_post_progress);
    }

    public void setProgress(int progress) {
        if (progressView != null) {
            progressView.setProgress(progress);
        }
    }

}
