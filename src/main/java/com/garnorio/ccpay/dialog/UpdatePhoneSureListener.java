package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.EditText;

import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.ccpay.core.KeyboardUtil;

class UpdatePhoneSureListener implements View.OnClickListener {

    final UpdatePhoneDialog dialog;
    final EditText phoneInput;

	UpdatePhoneSureListener(UpdatePhoneDialog updatePhoneDialog, EditText editText) {
		this.dialog = updatePhoneDialog;
        this.phoneInput = editText;
	}

        public void onClick(View v) {
            if (!InputUtils.checkVerificationCode(phoneInput)) {
                phoneInput.setFocusable(true);
                phoneInput.setFocusableInTouchMode(true);
                return;
            }

            String trim = phoneInput.getText().toString();
            // 隐藏键盘
            KeyboardUtil.hideKeyboard(dialog.mContext, phoneInput);
            // 回调接口参数
            if (dialog.listener != null) {
                dialog.listener.confirmPhone(trim);
            }
        }
    }
