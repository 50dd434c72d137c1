/*
 * Dialog where the user registers or logs in by phone with an SMS code and a password. Callers set
 * title, phone, notice visibility and listener before showing it, since initView reads them once
 * during onCreate. The submit listener validates the three fields and calls login, which sends a
 * RegisterByPhoneRequest answered by PhoneLoginRegisterCallback. The close icon and back key send
 * onLoginCancel, and dismiss sends onLoginFinish to a still-set listener before dropping it.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.request.RegisterByPhoneRequest;
import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.ccpay.view.SecurityCode;
import com.garnorio.ccsdk.SdkLoginListener;

/**
 * CN: 手机登录框.
 */
public class PhoneLoginDialog extends BaseDialog {

    /**
     * Holds the request most recently sent by login; each submit replaces it.
     */
    RegisterByPhoneRequest loginTask;
    private String phone, title;

    /**
     * Defaults to true; the notice is hidden only when this is false and no phone was set.
     */
    private boolean showNotice = true;

    PhoneLoginListener listener;

    public PhoneLoginDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_login_phone;
    }

    @Override
    public void initView(View contentView) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.lion_dlg_title);
        // A title never set leaves the view with empty text.
        tvTitle.setText(title);
        TextView tvLoginPhoneNotice = (TextView) contentView.findViewById(R.id.lion_dlg_login_phone_notice);
        // E.g. setShowNotice(false) with no phone hides the notice, but setShowNotice(false) with
        // a preset phone still shows it.
        if (!showNotice && TextUtils.isEmpty(phone)) {
            tvLoginPhoneNotice.setVisibility(View.GONE);
        } else {
            tvLoginPhoneNotice.setVisibility(View.VISIBLE);
        }
        EditText etPhoneNumber = (EditText) contentView.findViewById(R.id.lion_dlg_input_phone);
        EditText etSecurity = (EditText) contentView.findViewById(R.id.lion_dlg_input_security);
        EditText etPwd = (EditText) contentView.findViewById(R.id.lion_dlg_edit_account_pwd);
        TextView tvLogin = (TextView) contentView.findViewById(R.id.lion_dlg_in_game_tv);
        TextView tvAgreement = (TextView) contentView.findViewById(R.id.lion_dlg_ccpay_protocol_tv);
        ImageView ivClose = (ImageView) contentView.findViewById(R.id.lion_dlg_close_iv);
        ImageView ivClearPhone = (ImageView) contentView.findViewById(R.id.lion_dlg_iv_clear_phone);
        View ivClearPwd = contentView.findViewById(R.id.lion_dlg_input_scan_pwd);

        // 密码显示控制
        InputUtils.bindPasswordToggle(ivClearPwd, etPwd);

        SecurityCode tvSecurity = (SecurityCode) contentView.findViewById(R.id.lion_dlg_get_security);

        // 绑定验证码获取
        tvSecurity.setApiMethod("v3.user.sendRegisterSms");
        tvSecurity.setPhoneInput(etPhoneNumber);

        // 设置手机号
        phone = InputUtils.truncatePhoneNumber(phone);
        // The preset phone has already passed through truncatePhoneNumber and been stored back
        // into the phone field; the cursor is then placed after its last character.
        etPhoneNumber.setText(phone);
        InputUtils.moveCursorToEnd(etPhoneNumber);

        // 清除手机控制
        InputUtils.bindClearButton(ivClearPhone, etPhoneNumber);
        InputUtils.bindClearVisibility(ivClearPhone, etPhoneNumber);

        InputUtils.bindDefaultTextColor(etPhoneNumber);
        InputUtils.bindDefaultTextColor(etSecurity);
        InputUtils.bindDefaultTextColor(etPwd);

        // The submit view validates phone, code and password in that order, then calls login with
        // the trimmed values.
        tvLogin.setOnClickListener(new PhoneLoginSubmitClickListener(this, etPhoneNumber, etSecurity, etPwd));

        tvAgreement.setOnClickListener(new AgreementClickListener(this));

        ivClose.setOnClickListener(new PhoneLoginBackClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // onLoginCancel is sent before the platform back handling closes the dialog.
        if (listener != null) {
            listener.onLoginCancel();
        }
        super.onBackPressed();
    }

    public void setShowNotice(boolean show) {
        this.showNotice = show;
    }

    /**
     * Package-private entry for PhoneLoginSubmitClickListener; inputs arrive already validated and
     * trimmed, and each call builds and sends a new request.
     */
    final void login(String phone, String security, String pwd) {
        loginTask = new RegisterByPhoneRequest(mContext,
                phone, security, pwd,
                new PhoneLoginRegisterCallback(this));
        loginTask.send();
    }

    /**
     * 设置手机号码
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // Only stores the text for lion_dlg_title, read once in initView, so it must be called
        // before the dialog is created.
        this.title = title;
    }

    public void setListener(PhoneLoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first, then onLoginFinish reaches a still-set listener, which is then
        // dropped, so a second dismiss reports nothing.
        super.dismiss();
        if (listener != null) {
            listener.onLoginFinish();
        }
        listener = null;
    }

    public interface PhoneLoginListener extends SdkLoginListener {
        void onLoginStart();

        void onLoginFinish();
    }

}
