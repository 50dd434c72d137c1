package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccpay.core.InputUtils;

/**
 * 填写或修改昵称的对话框
 */
public class NicknameDialog extends BaseDialog {
    String nickname;
    NicknameCallback callback;

    public NicknameDialog(Context context) {
        super(context);
    }

    public NicknameDialog setNickname(String nickname) {
        this.nickname = nickname;
        if (TextUtils.isEmpty(this.nickname)) {
            this.nickname = "";
        }
        return this;
    }

    public NicknameDialog setCallback(NicknameCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_update_nickname;
    }

    @Override
    public void initView(View contentView) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        final EditText input = contentView.findViewById(R.id.lion_dlg_input_nickname);
        ImageView clear = contentView.findViewById(R.id.lion_dlg_input_clear);
        InputUtils.bindClearButton(clear, input);
        InputUtils.bindClearVisibility(clear, input);
        InputUtils.bindDefaultTextColor(input);
        if (!TextUtils.isEmpty(nickname)) {
            input.setText(nickname);
            input.setSelection(nickname.length(), nickname.length());
        }
        // 输入法弹出
        postDelayed(new NicknameFocusTask(this, input), 500);

        TextView sure = contentView.findViewById(R.id.lion_dlg_sure);
        sure.setOnClickListener(new NickNameConfirmListener(this, input));

        TextView cancel = contentView.findViewById(R.id.lion_dlg_close);
        cancel.setOnClickListener(new NickNameCancelListener(this));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (callback != null) {
            callback = null;
        }
    }

    public interface NicknameCallback {
        void onNicknameChanged(String nick);
    }
}
