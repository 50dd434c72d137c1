/*
 * Validates the new phone number and code for the second change step and reports both, trimmed, to
 * the dialog's ResultCallback. The phone is checked before the code, and the first failure makes
 * that field focusable and stops, with no toast from this class. The dialog is not dismissed here.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.EditText;

import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.ccpay.core.KeyboardUtil;

class UpdatePhoneVerifySureListener implements View.OnClickListener {
	final UpdatePhoneVerifyDialog dialog;
	final EditText phoneInput;
	final EditText securityInput;

	UpdatePhoneVerifySureListener(UpdatePhoneVerifyDialog updatePhoneVerifyDialog,
			EditText phoneInput, EditText securityInput) {
		this.dialog = updatePhoneVerifyDialog;
        this.phoneInput = phoneInput;
        this.securityInput = securityInput;
	}

        public void onClick(View v) {
            if (!InputUtils.checkPhoneNumber(phoneInput)) {
                phoneInput.setFocusable(true);
                phoneInput.setFocusableInTouchMode(true);
                return;
            }
            if (!InputUtils.checkVerificationCode(securityInput)) {
                securityInput.setFocusable(true);
                securityInput.setFocusableInTouchMode(true);
                return;
            }

            // Read only after both checks pass, unlike the bind flow, which reads the phone first.
            String phone = phoneInput.getText().toString().trim();
            String code = securityInput.getText().toString().trim();

            // 隐藏键盘
            KeyboardUtil.hideKeyboard(dialog.mContext, securityInput);
            // 回调接口参数
            if (dialog.listener != null) {
                dialog.listener.onResult(phone, code);
            }
        }
    }
