package com.garnorio.ccpay.app.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.request.AddAuthRequest;
import com.garnorio.ccpay.sdk.R;

/**
 * CN: 实名认证：填写真实姓名和身份证号，认证成功后返回 RESULT_OK
 */
public class UserAuthActivity extends BaseLoadingFragmentActivity implements View.OnClickListener {

    private EditText mNameInput;
    private EditText mCardInput;
    private View mSubmitView;
    private View mCloseView;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_user_auth;
    }

    @Override
    protected void initViews() {
        mNameInput = (EditText) findViewById(R.id.lion_layout_user_anti_addict_system_content_name);
        mCardInput = (EditText) findViewById(R.id.lion_layout_user_anti_addict_system_content_card);
        mSubmitView = findViewById(R.id.lion_layout_user_anti_addict_system_content_submit);
        mCloseView = findViewById(R.id.lion_activity_user_auth_close);
    }

    @Override
    protected void initListeners() {
        mSubmitView.setOnClickListener(this);
        mCloseView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mCloseView) {
            finish();
        } else if (v == mSubmitView) {
            submit();
        }
    }

    private void submit() {
        String realName = InputUtils.getTrimmedText(mNameInput);
        String idCardNumber = InputUtils.getTrimmedText(mCardInput);
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.showShort(mContext, getString(R.string.lion_toast_user_auth_name_empty));
            return;
        }
        // CN: 身份证号为15位数字，或17位数字加一位数字/X
        if (!idCardNumber.matches("\\d{15}|\\d{17}[0-9Xx]")) {
            ToastUtil.showShort(mContext, getString(R.string.lion_toast_user_auth_card_error));
            return;
        }
        showDlgLoading(getString(R.string.lion_dlg_user_auth_commit_ing));
        new AddAuthRequest(mContext, new AddAuthCallback(this))
                .setRealName(realName)
                .setIdCardNumber(idCardNumber)
                .setIdPhotoUrl("")
                .send();
    }

    /**
     * CN: 认证成功：提示，返回 RESULT_OK 并关闭
     */
    void onAuthSuccess(String msg) {
        closeDlgLoading();
        if (TextUtils.isEmpty(msg)) {
            msg = getString(R.string.lion_toast_user_auth_success);
        }
        ToastUtil.showShort(mContext, msg);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * CN: 认证失败：提示服务端返回的消息
     */
    void onAuthFail(String msg) {
        closeDlgLoading();
        ToastUtil.showShort(mContext, msg);
    }
}
