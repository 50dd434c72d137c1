/*
 * Shows a non-cancelable waiting screen for a login and starts the request after a delay.
 * startDelayedLogin stores the LoginProgressListener and posts a DelayedLoginRunnable with a delay
 * of 3000. That runnable's request reports to the same listener through LoginRequestCallback. The
 * go-to-login text calls the listener's onGotoLogin. dismiss clears the listener, so later results
 * are ignored.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccsdk.SdkLoginListener;

/**
 * 显示登陆过程中的进度提示面板
 */
public class LoginProgressDialog extends BaseDialog {

    /**
     * 提示信息
     */
    private String message;
    /**
     * 进度提示文字内容
     */
    private TextView noticeText;
    /**
     * 登陆流程结束后回调
     */
    LoginProgressListener listener;

    public LoginProgressDialog(Context context, String message) {
        super(context);
        this.message = message;
        // Neither the back key nor a tap outside closes this screen.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_login_ing;
    }

    @Override
    protected void initView(View v) {
        noticeText = (TextView) v.findViewById(R.id.lion_dlg_tv_loading_notices);
        if (!TextUtils.isEmpty(message)) {
            noticeText.setText(message);
        }
        TextView goLoginText = (TextView) v.findViewById(R.id.lion_dlg_tv_goto_login);
        goLoginText.setOnClickListener(new GotoLoginListener(this));
    }

    public void startDelayedLogin(final String account, final String passwrod, final LoginProgressListener listener) {
        // Set before posting, so the listener is already in place when the request's callbacks
        // check it.
        this.listener = listener;
        postDelayed(new DelayedLoginRunnable(this, account, passwrod), 3000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        noticeText = null;
        listener = null;
    }

    @Override
    public void cancel() {
        super.cancel();
    }


    public interface LoginProgressListener extends SdkLoginListener {
        /**
         * 去登陆
         */
        void onGotoLogin();
    }
}
