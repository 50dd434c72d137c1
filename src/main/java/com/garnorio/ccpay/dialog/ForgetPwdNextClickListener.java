/*
 * Validates the phone and code fields of ForgetPwdDialog and, when both pass, hands their trimmed
 * text to the dialog's listener.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.EditText;

import com.garnorio.ccpay.core.InputUtils;

class ForgetPwdNextClickListener implements View.OnClickListener {

    final ForgetPwdDialog owner;
    final EditText phoneField;
    final EditText codeField;

    ForgetPwdNextClickListener(ForgetPwdDialog owner, EditText phoneField, EditText codeField) {
        this.owner = owner;
        this.phoneField = phoneField;
        this.codeField = codeField;
    }

    @Override
    public void onClick(View view) {
        // Phone is checked before code, and each failed check returns at once, so a bad phone
        // stops the code check.
        if (!InputUtils.checkPhoneNumber(phoneField)) {
            return;
        }
        if (!InputUtils.checkVerificationCode(codeField)) {
            return;
        }
        String code = InputUtils.getTrimmedText(codeField);
        String phone = InputUtils.getTrimmedText(phoneField);
        // With no listener, as after dismiss, valid input is dropped without any call.
        if (owner.listener != null) {
            owner.listener.onSubmit(phone, code);
        }
    }

}
