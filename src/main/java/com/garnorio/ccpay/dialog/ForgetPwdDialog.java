/*
 * First step of password recovery: the user keeps or edits a phone number, requests a reset SMS
 * code, and submits both. ForgetPwdNextClickListener validates the fields and passes phone and
 * code to the ForgetPwdListener. The back icon and back key report onCancel instead. Outside
 * touches do not close the dialog, and dismiss drops the listener.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.ccpay.view.SecurityCode;

/**
 * CN: 忘记密码对话框
 */
public class ForgetPwdDialog extends BaseDialog {

    private String phone;

    /**
     * Package-private so ForgetPwdNextClickListener can reach it; null after dismiss, which is why
     * every use is null-checked.
     */
    ForgetPwdListener listener;

    public ForgetPwdDialog(Context mContext, String phone, ForgetPwdListener listener) {
        super(mContext);
        this.phone = phone;
        this.listener = listener;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_login_forgot_pwd;
    }

    @Override
    protected void initView(View contentView) {
        // 允许弹出软键盘
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        EditText inputPhone = (EditText) findViewById(R.id.lion_dlg_input_phone);
        EditText inputSecurity = (EditText) findViewById(R.id.lion_dlg_input_security);
        // 下一步
        TextView tvNext = (TextView) findViewById(R.id.lion_dlg_forget_pwd_next);
        SecurityCode tvGetSecurity = (SecurityCode) findViewById(R.id.lion_dlg_get_security);
        ImageView ivBack = (ImageView) findViewById(R.id.lion_dlg_iv_back);

        // Prefills the phone given to the constructor; a null phone leaves the field empty.
        inputPhone.setText(phone);

        // 清除手机控制
        ImageView ivClearPhone = (ImageView) findViewById(R.id.lion_dlg_iv_clear_phone);
        InputUtils.bindClearButton(ivClearPhone, inputPhone);
        InputUtils.bindClearVisibility(ivClearPhone, inputPhone);

        InputUtils.bindDefaultTextColor(inputPhone);
        InputUtils.bindDefaultTextColor(inputSecurity);

        // 绑定验证码获取
        tvGetSecurity.setPhoneInput(inputPhone)
                .setApiMethod("v3.user.sendResetPasswordSms");

        // The next listener reads the same phone field the code button is bound to, so the number
        // submitted is whatever the field holds at tap time.
        tvNext.setOnClickListener(new ForgetPwdNextClickListener(this, inputPhone, inputSecurity));

        ivBack.setOnClickListener(new ForgetPwdBackClickListener(this));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared after super.dismiss so BaseDialog's keyboard and handler cleanup run first;
        // later clicks and back presses find no listener.
        listener = null;
    }

    @Override
    public void onBackPressed() {
        // onCancel is sent before the dialog closes; once dismissed, the listener is null and no
        // cancel is reported.
        if (listener != null) {
            listener.onCancel();
        }
        super.onBackPressed();
    }

    public interface ForgetPwdListener {
        /**
         * CN: 提交验证码
         */
        void onSubmit(String phone, String code);

        /**
         * CN: 取消
         */
        void onCancel();
    }

}
