/*
 * Checks the new password in SetPwdDialog and, if the confirmation matches, asks the dialog to
 * reset the password with the phone and code it was created with.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.EditText;

import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.ccpay.core.ToastUtil;

class SetPwdSubmitClickListener implements View.OnClickListener {

    final SetPwdDialog owner;
    final EditText passwordField;
    final EditText confirmField;

    SetPwdSubmitClickListener(SetPwdDialog owner, EditText passwordField, EditText confirmField) {
        this.owner = owner;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
    }

    @Override
    public void onClick(View view) {
        // Only the first field goes through the length check; the confirmation must equal it
        // exactly after trimming, so it passes the same length.
        if (!InputUtils.checkPasswordLength(passwordField)) {
            return;
        }
        String pwd = InputUtils.getTrimmedText(passwordField);
        String pwdAgain = InputUtils.getTrimmedText(confirmField);
        // E.g. "abc123" and " abc123 " match after trimming, while "abc123" and "abc124" show the
        // mismatch toast and send nothing.
        if (!pwd.equals(pwdAgain)) {
            ToastUtil.showShort(owner.mContext, owner.mContext.getString(R.string.lion_toast_match_pwd_fail));
        } else {
            owner.changePassword(owner.phone, owner.verifyCode, pwd);
        }
    }

}
