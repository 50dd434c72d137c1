/*
 * Applies a saved account picked from the login dialog's account panel: fills in the account and
 * password, hides the panel and resets the arrow button.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.ccpay.widget.MoreAccountLayout;

class MoreAccountSelectListener implements MoreAccountLayout.OnItemSelectAction {
    final LoginDialog dialog;
    final EditText accountInput;
    final EditText passwordInput;
    final MoreAccountLayout accountLayout;
    final ImageView moreButton;
    final TextView noticeText;

    MoreAccountSelectListener(final LoginDialog parent, final EditText accountInput, final EditText pwdInput, final MoreAccountLayout layout, final ImageView moreAccountBtn, final TextView tvShowNotices) {
        this.dialog = parent;
        this.accountInput = accountInput;
        this.passwordInput = pwdInput;
        this.accountLayout = layout;
        this.moreButton = moreAccountBtn;
        this.noticeText = tvShowNotices;
    }

    @Override
    public void onItemSelect(final String account, final String password) {
        accountInput.setText(account);
        // The cursor is moved after setText, so typing continues at the end of the chosen account.
        InputUtils.moveCursorToEnd(accountInput);
        // Setting the password after the account matters: if the chosen account were empty,
        // AccountTextWatcher would clear the password field, and setting it here afterwards still
        // leaves the chosen password in place.
        passwordInput.setText(password);
        accountLayout.setVisibility(View.GONE);
        moreButton.setSelected(false);
        // If the panel reports no accounts at this point, the arrow and the notice text are
        // hidden, just as initView does when there are no saved accounts.
        if (!accountLayout.hasAccounts()) {
            InputUtils.setButtonVisibility(moreButton, View.GONE);
            noticeText.setVisibility(View.GONE);
        }
    }
}
