/*
 * Validates the bind-phone inputs on confirm and passes the trimmed phone and code to the dialog's
 * bindListener. The phone is checked before the code, and the first failure makes that field
 * focusable and stops. The dialog is not dismissed here, so closing it after a successful bind is
 * left to whoever handles the callback.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.EditText;

import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.ccpay.core.KeyboardUtil;

class BindPhoneSureListener implements View.OnClickListener {

    final BindPhoneDialog dialog;
    final EditText phoneInput;
    final EditText securityInput;

    BindPhoneSureListener(BindPhoneDialog bindPhoneDialog, EditText input_phone, EditText input_security) {
        this.dialog = bindPhoneDialog;
        this.phoneInput = input_phone;
        this.securityInput = input_security;
    }

    @Override
    public void onClick(View v) {
        // Read before validation, but used only once both checks pass.
        String phone = InputUtils.getTrimmedText(phoneInput);
        // 校验手机号
        if (!InputUtils.checkPhoneNumber(phoneInput)) {
            phoneInput.setFocusable(true);
            phoneInput.setFocusableInTouchMode(true);
            return;
        }
        // 验证码
        if (!InputUtils.checkVerificationCode(securityInput)) {
            securityInput.setFocusable(true);
            securityInput.setFocusableInTouchMode(true);
            return;
        }

        String code = InputUtils.getTrimmedText(securityInput);
        // 隐藏键盘
        KeyboardUtil.hideKeyboard(dialog.mContext, phoneInput);
        // 回调接口参数
        if (dialog.bindListener != null) {
            dialog.bindListener.onCredentials(phone, code);
        }
    }
}
