/*
 * Validates the three password fields on confirm and reports the old and new password to the
 * dialog's listener. The lengths are checked in turn, old then new then repeat, and the first
 * failure makes that field focusable and stops. The trimmed new and repeated values must then
 * match, or a toast is shown. The dialog stays open after reporting.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.EditText;

import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.ccpay.core.KeyboardUtil;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.sdk.R;

class UpdatePasswordSureListener implements View.OnClickListener {
    final UpdatePasswordDialog dialog;
    final EditText oldPassword;
    final EditText newPassword;
    final EditText confirmPassword;
    
	UpdatePasswordSureListener(UpdatePasswordDialog updatePasswordDialog,
			EditText oldPassword, EditText newPassword,
			EditText confirmPassword) {
		this.dialog = updatePasswordDialog;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
	}

        @Override
        public void onClick(View v) {
            // The old password is passed on exactly as typed, while the new ones are trimmed.
            String oldPwd = oldPassword.getText().toString();
            String newPwd = newPassword.getText().toString().trim();
            String newPwdConfirm = confirmPassword.getText().toString().trim();

            // 校验旧密码
            if (!InputUtils.checkPasswordLength(oldPassword)) {
                oldPassword.setFocusable(true);
                oldPassword.setFocusableInTouchMode(true);
                return;
            }
            // 校验新密码格式
            if (!InputUtils.checkPasswordLength(newPassword)) {
                newPassword.setFocusable(true);
                newPassword.setFocusableInTouchMode(true);
                return;
            }
            // 校验确认密码格式
            if (!InputUtils.checkPasswordLength(confirmPassword)) {
                confirmPassword.setFocusable(true);
                confirmPassword.setFocusableInTouchMode(true);
                return;
            }
            // 校验两次输入一致性
            if (!newPwd.equals(newPwdConfirm)) {
                ToastUtil.showLong(dialog.mContext, dialog.mContext.getString(R.string.lion_toast_two_password_not_unified));
                return;
            }

            // 隐藏键盘
            KeyboardUtil.hideKeyboard(dialog.mContext, confirmPassword);
            // 回调接口参数
            if (dialog.listener != null) {
                dialog.listener.updatePassword(oldPwd, newPwd);
            }
        }
    }
