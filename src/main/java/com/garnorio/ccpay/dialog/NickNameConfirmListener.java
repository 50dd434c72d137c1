/*
 * Validates a new nickname on confirm and reports it to the dialog's callback. The trimmed text
 * must be 2 to 15 characters long and must differ from the dialog's current nickname after
 * trimming. Each failure shows a toast, recolors the input and stops. The dialog is not dismissed
 * here.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.EditText;

import com.garnorio.ccpay.core.KeyboardUtil;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.sdk.R;

class NickNameConfirmListener implements View.OnClickListener {

    final NicknameDialog dialog;
    final EditText nickNameInput;

    NickNameConfirmListener(NicknameDialog nicknameDialog, EditText input) {
        this.dialog = nicknameDialog;
        this.nickNameInput = input;
    }

    public void onClick(View v) {

        String nickname = nickNameInput.getText().toString().trim();
        // 校验昵称不能超过15个字符
        if (nickname.length() > 15) {
            ToastUtil.showLong(dialog.mContext, dialog.mContext.getString(R.string.lion_toast_nick_name_too_long));
            nickNameInput.setTextColor(0xffd33d3e);
            return;
        }
        // 校验昵称不能少于2个字符
        if (nickname.length() < 2) {
            ToastUtil.showLong(dialog.mContext, dialog.mContext.getString(R.string.lion_toast_nick_name_too_small));
            nickNameInput.setTextColor(0xffd33d3e);
            return;
        }

        // The dialog's nickname must be non-null here; a name equal to the current one is refused.
        if (nickname.equals(dialog.nickname.trim())) {
            ToastUtil.showLong(dialog.mContext, dialog.mContext.getString(R.string.lion_toast_nick_name_no_update));
            nickNameInput.setTextColor(0xffd33d3e);
            return;
        }

        // 隐藏键盘
        KeyboardUtil.hideKeyboard(dialog.mContext, nickNameInput);
        // 回调接口
        if (dialog.callback != null) {
            dialog.callback.onNicknameChanged(nickname);
        }
    }
}
