package com.garnorio.ccpay.dialog;

import android.widget.EditText;

import com.garnorio.ccpay.core.KeyboardUtil;

class NicknameFocusTask implements Runnable {
    /**
     * 昵称输入框
     */
    final EditText input;

    final NicknameDialog dialog;

    NicknameFocusTask(NicknameDialog dialog, EditText input) {
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public void run() {
        KeyboardUtil.showKeyboard(dialog.mContext, input);
    }
}
