/*
 * Validates the login form on submit. When both checks pass, it marks the login dialog as acted on
 * and passes the account and password returned by getTrimmedText to the dialog's listener.
 */
package com.garnorio.ccpay.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.sdk.R;

class LoginSubmitListener implements View.OnClickListener {
    final LoginDialog dialog;
    final EditText accountInput;
    final EditText passwordInput;

    LoginSubmitListener(final LoginDialog parent, final EditText accountInput, final EditText pwdInput) {
        dialog = parent;
        this.accountInput = accountInput;
        this.passwordInput = pwdInput;
    }

    @Override
    public void onClick(final View view) {
        String account = InputUtils.getTrimmedText(accountInput);
        String pwd = InputUtils.getTrimmedText(passwordInput);
        // An empty account stops the submit with a toast and leaves actionTaken false.
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showLong(dialog.mContext, dialog.mContext.getString(R.string.lion_toast_nick_name_cannot_empty));
            return;
        }
        // The length check reads the password field itself rather than pwd; on failure the field
        // is made focusable again and nothing is submitted.
        if (!InputUtils.checkPasswordLength(passwordInput)) {
            passwordInput.setFocusable(true);
            passwordInput.setFocusableInTouchMode(true);
            return;
        }
        // Set only after validation, so a rejected submit followed by closing the dialog still
        // counts as a plain dismiss.
        dialog.actionTaken = true;
        if (null != dialog.listener) {
            dialog.listener.onLoginSubmit(account, pwd);
        }
    }
}
