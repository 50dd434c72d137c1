/*
 * Keeps the login dialog's password field in step with its account field: whenever the account
 * text becomes empty, the password field is cleared as well.
 */
package com.garnorio.ccpay.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

class AccountTextWatcher implements TextWatcher {
    final LoginDialog dialog;
    final EditText passwordInput;

    AccountTextWatcher(final LoginDialog parent, final EditText pwdInput) {
        dialog = parent;
        passwordInput = pwdInput;
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // TextUtils.isEmpty treats null and zero length alike, so deleting the last account
        // character, or setting the account to empty text, clears the password.
        if (TextUtils.isEmpty(editable)) {
            passwordInput.setText("");
        }
    }
}
