package com.garnorio.ccpay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.request.SendSmsRequest;
import com.garnorio.ccpay.sdk.R;

/**
 * 获取验证码按钮：校验手机号，调用指定的发短信接口，然后倒计时 60 秒
 */
public class SecurityCode extends TextView implements View.OnClickListener {
    private static final int COUNT_DOWN = 60;
    private TextView phoneInput;
    private String apiMethod;
    private int remaining;

    public SecurityCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.lion_dlg_get_security_code);
        setOnClickListener(this);
    }

    public SecurityCode setPhoneInput(TextView phoneInput) {
        this.phoneInput = phoneInput;
        return this;
    }

    public SecurityCode setApiMethod(String apiMethod) {
        this.apiMethod = apiMethod;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (remaining > 0 || phoneInput == null || !InputUtils.checkPhoneNumber(phoneInput)) {
            return;
        }
        String phone = phoneInput.getText().toString().trim();
        new SendSmsRequest(getContext(), apiMethod, phone, new SimpleApiCallback() {
            @Override
            public void onSuccess(Object result) {
                ToastUtil.showShort(getContext(), getContext().getString(R.string.lion_toast_get_verification_code_success));
                remaining = COUNT_DOWN;
                tick();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtil.showShort(getContext(), message != null ? message
                        : getContext().getString(R.string.lion_toast_get_verification_code_fail));
            }
        }).send();
    }

    private void tick() {
        if (remaining <= 0) {
            setEnabled(true);
            setText(R.string.lion_dlg_get_security_code);
            return;
        }
        setEnabled(false);
        setText(getContext().getString(R.string.lion_text_remaining_second, remaining));
        remaining--;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                tick();
            }
        }, 1000);
    }
}
