/*
 * Builds the change-password dialog with fields for the old password, the new password and the
 * repeated new password. Each field is paired with a view that InputUtils binds as a visibility
 * toggle. The confirm view hands all three fields to UpdatePasswordSureListener, which validates
 * them and calls listener, and the close view only dismisses. Unlike the phone dialogs, dismissing
 * here does not clear the listener.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.ccpay.sdk.R;

/**
 * 修改密码对话框
 *
 */
public class UpdatePasswordDialog extends BaseDialog {
    /**
     * Read when confirm is tapped, so it may be set after showing; when it is null, confirm
     * validates the fields but reports nothing.
     */
    UpdatePasswordListener listener;

    public UpdatePasswordDialog(Context context) {
        super(context);
    }

    /**
     * 设置修改密码回调
     */
    public UpdatePasswordDialog setListener(UpdatePasswordListener listener) {
        this.listener = listener;
        return this;
    }

    protected int getLayoutId() {
        return R.layout.lion_dlg_update_password;
    }

    @Override
    public void initView(View view) {
        // 允许输入法弹出
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 旧密码输入框
        EditText input_old_pwd = (EditText) view.findViewById(R.id.lion_dlg_input_old_pwd);
        // Held as a plain View, while the other two toggles are cast to ImageView;
        // bindPasswordToggle accepts both here.
        View iv_old_pwd = view.findViewById(R.id.lion_dlg_input_scan_old_pwd);
        // 将开关切换明文密文按钮与输入框绑定
        InputUtils.bindPasswordToggle(iv_old_pwd, input_old_pwd);
        InputUtils.bindDefaultTextColor(input_old_pwd);

        // 新密码输入框
        EditText input_new_pwd = (EditText) view.findViewById(R.id.lion_dlg_input_new_pwd);
        ImageView iv_new_pwd = (ImageView) view.findViewById(R.id.lion_dlg_input_scan_new_pwd);
        // 将开关切换明文密文按钮与输入框绑定
        InputUtils.bindPasswordToggle(iv_new_pwd, input_new_pwd);
        InputUtils.bindDefaultTextColor(input_new_pwd);

        // 新密码确认输入框
        EditText input_second_pwd = (EditText) view.findViewById(R.id.lion_dlg_input_second_pwd);
        ImageView iv_second_pwd = (ImageView) view.findViewById(R.id.lion_dlg_input_scan_second);
        // 将开关切换明文密文按钮与输入框绑定
        InputUtils.bindPasswordToggle(iv_second_pwd, input_second_pwd);
        InputUtils.bindDefaultTextColor(input_second_pwd);

        // 取消按钮与确认按钮
        view.findViewById(R.id.lion_dlg_sure).setOnClickListener(
                new UpdatePasswordSureListener(this, input_old_pwd, input_new_pwd, input_second_pwd));
        // Cancel leaves the fields unchecked and the listener uncalled.
        view.findViewById(R.id.lion_dlg_close).setOnClickListener(
                new UpdatePasswordCloseListener(this));
    }

    public interface UpdatePasswordListener {
        void updatePassword(String oldPwd, String newPwd);
    }
}
