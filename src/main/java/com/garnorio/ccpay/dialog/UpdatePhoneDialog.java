/*
 * First step of changing a phone: shows the currently bound number, sends a code through
 * SecurityCode, and asks for that code. Back presses and outside touches cannot cancel the dialog.
 * UpdatePhoneSureListener checks the code and passes it to listener. The close view dismisses, and
 * dismissing also drops listener so that later taps report nothing.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccpay.view.SecurityCode;

/**
 * 修改手机号对话框
 *
 */
public class UpdatePhoneDialog extends BaseDialog {
    UpdatePhoneListener listener;
    /** 手机号 */
    private String phoneNumber;

    /**
     * phoneNumber may be null or empty, in which case the number view keeps its layout text.
     */
    public UpdatePhoneDialog(Context context, String phoneNumber) {
        super(context);
        this.phoneNumber = phoneNumber;
        // 禁止点击外部返回键与触屏消失
        setCancelable(false);
    }

    /**
     * 设置确认回调
     *
     */
    public void setListener(UpdatePhoneListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_update_phone;
    }

    @Override
    public void initView(View view) {
        // 允许输入法弹出
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        ((TextView) findViewById(R.id.lion_dlg_tv_phone_notice)).setText(R.string.lion_dlg_bind_phone_notice_1);
        // 显示手机号
        TextView tv_bind_phone = (TextView) view.findViewById(R.id.lion_dlg_tv_bind_phonenum);
        if (!TextUtils.isEmpty(phoneNumber)) {
            tv_bind_phone.setText(phoneNumber);
        }
    	// 验证码输入框
    	EditText input_security = (EditText) view.findViewById(R.id.lion_dlg_input_security);

        SecurityCode mSecurityCode = (SecurityCode) view.findViewById(R.id.lion_dlg_get_security);
        
        // The view that displays the bound number is given as the phone source, instead of an
        // editable field.
        mSecurityCode.setPhoneInput(tv_bind_phone).setApiMethod(
                "v3.user.sendSmsToCurrentPhone");
        
        InputUtils.bindDefaultTextColor(input_security);
        // 取消按钮与确认按钮
        TextView sureView = (TextView) view.findViewById(R.id.lion_dlg_sure);
        sureView.setText(R.string.lion_dlg_bind_phone_notice_2);
        sureView.setOnClickListener(new UpdatePhoneSureListener(this, input_security));
        view.findViewById(R.id.lion_dlg_close).setOnClickListener(
                new UpdatePhoneCloseListener(this));
    }

    /**
     * 关闭对话框并释放回调
     */
    public void dismiss() {
        super.dismiss();
        // Clearing after super.dismiss keeps a confirm tap that arrives later from reaching the
        // callback.
        if (listener != null) {
            listener = null;
        }
    }

    public interface UpdatePhoneListener {
        /**
         * 确认手机号
         *
         */
        void confirmPhone(String securityCode);
    }
}
