/*
 * Second step of password recovery: it carries the phone and verification code from the previous
 * step and collects a new password twice. SetPwdSubmitClickListener checks the length and the
 * match, then calls changePassword, which sends a ResetPasswordByPhoneRequest answered by
 * SetPwdCallback. The back icon and back key report onCancel, outside touches do not close the
 * dialog, and dismiss drops the listener.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.request.ResetPasswordByPhoneRequest;
import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccpay.core.InputUtils;

/**
 * 自定义对话框
 */
public class SetPwdDialog extends BaseDialog {

    /**
     * phone and verifyCode are package-private so SetPwdSubmitClickListener can pass them to
     * changePassword; they are not checked in this class.
     */
    String phone;
    String verifyCode;

    SetPwdListener listener;

    public SetPwdDialog(Context mContext, String phone, String verifyCode,
                        SetPwdListener listener) {
        super(mContext);
        this.phone = phone;
        this.listener = listener;
        this.verifyCode = verifyCode;
        // Outside touches are ignored, so leaving goes through back or the back icon and reports
        // onCancel.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_login_forgot_pwd_2;
    }

    @Override
    public void onBackPressed() {
        // onCancel is sent before the platform back handling closes the dialog.
        if (listener != null) {
            listener.onCancel();
        }
        super.onBackPressed();
    }

    @Override
    protected void initView(View contentView) {
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard show for the password fields.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 密码
        EditText inputPwdFirst = (EditText) findViewById(R.id.lion_dlg_pwd_input_one_layout)
                .findViewById(R.id.lion_dlg_edit_account_pwd);
        // 再次输入密码
        EditText inputPwdAgain = (EditText) findViewById(R.id.lion_dlg_pwd_input_again_layout)
                .findViewById(R.id.lion_dlg_edit_account_pwd);
        // 提交
        TextView tvSubmit = (TextView) findViewById(R.id.lion_dlg_tv_forget_pwd_commit);
        ImageView ivBack = (ImageView) findViewById(R.id.lion_dlg_iv_back);
        // Both password rows use the same child ids, so each field and clear icon is looked up
        // inside its own container; a plain findViewById would return the first match for both.
        ImageView ivClearFirstPwd = (ImageView) findViewById(R.id.lion_dlg_pwd_input_one_layout)
                .findViewById(R.id.lion_dlg_iv_clear_pwd);
        ImageView ivClearAgainPwd = (ImageView) findViewById(R.id.lion_dlg_pwd_input_again_layout)
                .findViewById(R.id.lion_dlg_iv_clear_pwd);

        // 第二次输入密码的提示
        inputPwdAgain.setHint(R.string.lion_hint_pwd_second);

        // 清除
        InputUtils.bindClearButton(ivClearFirstPwd, inputPwdFirst);
        InputUtils.bindClearVisibility(ivClearFirstPwd, inputPwdFirst);
        InputUtils.bindClearButton(ivClearAgainPwd, inputPwdAgain);
        InputUtils.bindClearVisibility(ivClearAgainPwd, inputPwdAgain);

        // Both fields get black text here, where the other dialogs use bindDefaultTextColor.
        InputUtils.bindTextColor(inputPwdFirst, Color.BLACK);
        InputUtils.bindTextColor(inputPwdAgain, Color.BLACK);

        tvSubmit.setOnClickListener(new SetPwdSubmitClickListener(this, inputPwdFirst, inputPwdAgain));

        ivBack.setOnClickListener(new SetPwdBackClickListener(this));
    }

    /**
     * 提交修改密码请求
     */
    final void changePassword(String phone, String verifyCode, String pwd) {
        // The arguments come from the submit listener: the stored phone and verifyCode plus the
        // trimmed new password.
        new ResetPasswordByPhoneRequest(mContext, phone, verifyCode, pwd,
                new SetPwdCallback(this)).send();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // After dismiss, SetPwdCallback and back presses find no listener, so a request finishing
        // later only shows its toast.
        listener = null;
    }

    public interface SetPwdListener {
        /**
         * CN: 密码已修改
         */
        void onPasswordChanged();

        /**
         * CN: 取消
         */
        void onCancel();
    }

}
