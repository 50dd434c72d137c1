/*
 * Checks the verification code on confirm. If the check passes, it hides the keyboard and passes
 * the code, untrimmed, to the dialog's listener; if it fails, the code field is made focusable and
 * the method stops. The dialog is not dismissed here.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.EditText;

import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.ccpay.core.KeyboardUtil;

class UpdatePhoneSureListener implements View.OnClickListener {

    final UpdatePhoneDialog dialog;
    final EditText codeInput;

	UpdatePhoneSureListener(UpdatePhoneDialog updatePhoneDialog, EditText securityInput) {
		this.dialog = updatePhoneDialog;
        this.codeInput = securityInput;
	}

        public void onClick(View v) {
            if (!InputUtils.checkVerificationCode(codeInput)) {
                codeInput.setFocusable(true);
                codeInput.setFocusableInTouchMode(true);
                return;
            }

            String code = codeInput.getText().toString();
            // 隐藏键盘
            KeyboardUtil.hideKeyboard(dialog.mContext, codeInput);
            // 回调接口参数
            if (dialog.listener != null) {
                dialog.listener.confirmPhone(code);
            }
        }
    }
