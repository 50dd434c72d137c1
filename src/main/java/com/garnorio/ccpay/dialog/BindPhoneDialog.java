/*
 * Collects a phone number and an SMS code to bind a phone, in a dialog that back presses and
 * outside touches cannot cancel. A SecurityCode view sends codes to the typed number.
 * BindPhoneSureListener validates both fields and hands them to bindListener, and the close view
 * dismisses. Dismissing also clears bindListener, so later confirm taps reach no callback.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.garnorio.ccpay.callback.CredentialCallback;
import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccpay.view.SecurityCode;

/**
 * 绑定手机号对话框
 *
 */
public class BindPhoneDialog extends BaseDialog {
    /**
     * Set through setBindListener before the user confirms, read by BindPhoneSureListener, and
     * cleared in dismiss.
     */
    CredentialCallback bindListener;

    public BindPhoneDialog(Context context) {
        super(context);
        // Back presses and outside touches will not close this dialog, so the close view or the
        // calling code must call dismiss.
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_bind_phone;
    }

    public void setBindListener(CredentialCallback listener) {
        this.bindListener = listener;
    }

    @Override
    public void initView(View view) {
        // 允许输入法弹出
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // 确定按钮
        TextView tv_sure = (TextView) view.findViewById(R.id.lion_dlg_sure);
        tv_sure.setText(mContext.getString(R.string.lion_dlg_bind));

        // 获取手机号输入框
        EditText input_phone = (EditText) view.findViewById(R.id.lion_dlg_input_phone);
        // 验证码输入框
        EditText input_security = (EditText) view.findViewById(R.id.lion_dlg_input_security);
        SecurityCode mSecurityCode = (SecurityCode) view.findViewById(R.id.lion_dlg_get_security);

        // 向输入的手机号发送验证码短信
        mSecurityCode.setPhoneInput(input_phone).setApiMethod("v3.user.sendUpdatePhoneSms");

        InputUtils.bindDefaultTextColor(input_phone);
        InputUtils.bindDefaultTextColor(input_security);

        //将光标移动到输入框尾
        Editable text_phone = input_phone.getEditableText();
        Selection.setSelection(text_phone, input_phone.length());

        tv_sure.setOnClickListener(new BindPhoneSureListener(this, input_phone, input_security));
        view.findViewById(R.id.lion_dlg_close).setOnClickListener(new BindPhoneCloseListener(this));

    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (bindListener != null) {
            // Clearing after super.dismiss means a confirm tap that arrives later skips the
            // callback instead of reporting credentials for a closed dialog.
            bindListener = null;
        }
    }
}
