/*
 * Second step of changing a phone: asks for a new number and the code sent to it. SecurityCode
 * sends codes to the typed number. The bind view hands both fields to
 * UpdatePhoneVerifySureListener, which validates them and calls listener. Dismissing clears
 * listener, so a tap after closing reports nothing.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.garnorio.ccpay.callback.ResultCallback;
import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccpay.view.SecurityCode;

/**
 * 修改手机号：输入手机号与验证码
 *
 */
public class UpdatePhoneVerifyDialog extends BaseDialog {
    /**
     * Receives the phone and the code; when it is null, confirm validates the fields but reports
     * nothing.
     */
    ResultCallback listener;

    public UpdatePhoneVerifyDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_update_phone_two;
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        // 允许输入法弹出
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 手机号输入框
        EditText input_phone = (EditText) findViewById(R.id.lion_dlg_input_phone);
        // 验证码输入框
        EditText input_security = (EditText) findViewById(R.id.lion_dlg_input_security);
        // 确认绑定按钮
        TextView tv_sure_bind = (TextView) findViewById(R.id.lion_dlg_tv_sure_bind);
        // 获取安全码
        SecurityCode mSecurityCode = (SecurityCode) findViewById(R.id.lion_dlg_get_security);

        // 向输入的手机号发送验证码短信
        mSecurityCode.setPhoneInput(input_phone).setApiMethod("v3.user.sendUpdatePhoneSms");
        InputUtils.bindDefaultTextColor(input_phone);
        InputUtils.bindDefaultTextColor(input_security);

        // 将光标移动到输入框尾
        Editable text_phone = input_phone.getEditableText();
        // Puts the cursor at the end of any text the phone field starts with; for an empty field
        // that is position zero.
        Selection.setSelection(text_phone, input_phone.length());

        tv_sure_bind.setOnClickListener(new UpdatePhoneVerifySureListener(this, input_phone, input_security));

    }

    /**
     * 关闭对话框并释放回调
     */
    public void dismiss() {
        super.dismiss();
        // Later confirm taps find null here and skip the callback.
        if (listener != null) {
            listener = null;
        }
    }
}
