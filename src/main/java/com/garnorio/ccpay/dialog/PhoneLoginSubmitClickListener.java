/*
 * Checks PhoneLoginDialog's phone, code and password fields in that order and, if all pass, starts
 * login with their trimmed text. The fields are held as references, so their values are read at
 * click time.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.EditText;

import com.garnorio.ccpay.core.InputUtils;

class PhoneLoginSubmitClickListener implements View.OnClickListener {

    final PhoneLoginDialog owner;
    final EditText phoneField;
    final EditText securityField;
    final EditText passwordField;

    PhoneLoginSubmitClickListener(PhoneLoginDialog owner,
                                  EditText phoneField, EditText securityField, EditText passwordField) {
        this.owner = owner;
        this.phoneField = phoneField;
        this.securityField = securityField;
        this.passwordField = passwordField;
    }

    @Override
    public void onClick(View v) {
        // The first failing check ends the click and later fields are not examined.
        if (!InputUtils.checkPhoneNumber(phoneField)) {
            return;
        }
        if (!InputUtils.checkVerificationCode(securityField)) {
            return;
        }
        if (!InputUtils.checkPasswordLength(passwordField)) {
            return;
        }
        String phone = InputUtils.getTrimmedText(phoneField);
        String security = InputUtils.getTrimmedText(securityField);
        // The password is trimmed like the other fields, so leading or trailing spaces are not
        // part of what login receives.
        String pwd = InputUtils.getTrimmedText(passwordField);
        // login needs no listener check here; it only builds and sends the request, and the
        // callback reports back to the dialog.
        owner.login(phone, security, pwd);
    }

}
