package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.EditText;

import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccpay.widget.MoreAccountLayout;

/**
 * Opens or closes the saved-accounts panel from the arrow button, or shows a toast when there are
 * no saved accounts.
 */
class MoreAccountToggleListener implements View.OnClickListener {
    final LoginDialog dialog;
    final MoreAccountLayout accountLayout;
    final EditText accountInput;

    MoreAccountToggleListener(final LoginDialog parent, final MoreAccountLayout layout, final EditText accountInput) {
        dialog = parent;
        accountLayout = layout;
        this.accountInput = accountInput;
    }

    @Override
    public void onClick(View view) {
        if (accountLayout.hasAccounts()) {
            // The arrow's selected state flips on every toggle, so it tracks the panel only while
            // both start in step, with the arrow unselected and the panel hidden.
            view.setSelected(!view.isSelected());
            if (accountLayout.getVisibility() == View.VISIBLE) {
                accountLayout.setVisibility(View.GONE);
            } else {
                // The typed account is passed to the panel before it is shown, so the panel opens
                // with the current entry.
                accountLayout.setCurrentAccount(accountInput.getText().toString());
                accountLayout.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtil.showLong(dialog.mContext, dialog.mContext.getString(R.string.lion_toast_has_no_account));
        }
    }
}
