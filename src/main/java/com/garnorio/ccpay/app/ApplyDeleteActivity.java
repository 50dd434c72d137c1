package com.garnorio.ccpay.app;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.bean.AccountInfoBean;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.dialog.ApplyDeleteDialog;
import com.garnorio.ccpay.dialog.ApplyDeleteExampleDialog;
import com.garnorio.ccpay.dialog.ListDialog;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;
import com.garnorio.ccpay.request.ApplyDeleteRequest;
import com.garnorio.pay.sdk.user.R;

import java.util.Arrays;

/**
 * CN: 申请注销账号：显示账号与绑定的手机号，选择注销原因，查看示例，确认后提交申请
 */
public class ApplyDeleteActivity extends BaseLoadingFragmentActivity implements View.OnClickListener {

    private AccountInfoBean mAccountInfo;
    private TextView mReasonView;
    private View mChoiceReasonView;
    private View mExampleView;
    private View mApplyView;

    /** CN: 选中的注销原因 */
    private String mReason = "";

    @Override
    protected void initData() {
        mAccountInfo = (AccountInfoBean) getIntent().getSerializableExtra("EXTRA_NAME_USER");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_ccpay_apply_delete;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.lion_activity_cancel_account_account)).setText(mAccountInfo.accountName);
        ((TextView) findViewById(R.id.lion_activity_cancel_account_binding_phone)).setText(
                TextUtils.isEmpty(mAccountInfo.phone) ? getString(R.string.lion_text_unbind) : mAccountInfo.phone);
        mReasonView = (TextView) findViewById(R.id.lion_activity_cancel_account_apply_reason);
        mChoiceReasonView = findViewById(R.id.lion_activity_cancel_account_choice_apply_reason);
        mExampleView = findViewById(R.id.lion_activity_cancel_account_example);
        mApplyView = findViewById(R.id.lion_activity_cancel_account_apply);
    }

    @Override
    protected void initListeners() {
        mChoiceReasonView.setOnClickListener(this);
        mExampleView.setOnClickListener(this);
        mApplyView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mChoiceReasonView) {
            new ListDialog(this, Arrays.asList(getResources().getStringArray(R.array.lion_array_apply_delete_reason)),
                    new ListDialog.ItemSelectListener() {
                        @Override
                        public void onItemSelected(String str) {
                            mReason = str;
                            mReasonView.setText(str);
                        }
                    }).show();
        } else if (v == mExampleView) {
            new ApplyDeleteExampleDialog(this).show();
        } else if (v == mApplyView) {
            if (TextUtils.isEmpty(mReason)) {
                ToastUtil.showShort(mContext, getString(R.string.lion_toast_apply_delete_reason_empty));
                return;
            }
            ApplyDeleteDialog dialog = new ApplyDeleteDialog(this, mAccountInfo);
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    apply();
                }
            });
            dialog.show();
        }
    }

    /** CN: 提交注销申请，成功后关闭本页 */
    private void apply() {
        showDlgLoading(getString(R.string.lion_dlg_loading));
        new ApplyDeleteRequest(mContext, mReason, new SimpleApiCallback() {
            @Override
            public void onSuccess(Object result) {
                closeDlgLoading();
                ToastUtil.showShort(mContext, (String) ((Pair) result).second);
                finish();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                closeDlgLoading();
                ToastUtil.showShort(mContext, message);
            }
        }).send();
    }
}
