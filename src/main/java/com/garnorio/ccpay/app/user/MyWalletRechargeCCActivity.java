package com.garnorio.ccpay.app.user;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.bean.BuyOrder;
import com.garnorio.ccpay.bean.RechargeForm;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.ccpay.device.util.UserCenterNavigator;
import com.garnorio.ccpay.dialog.ChangeRechargeAccountDialog;
import com.garnorio.ccpay.request.payment.CreateRechargeOrderRequest;
import com.garnorio.ccpay.request.payment.RechargeFormRequest;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;
import com.garnorio.ccpay.request.CheckAccountRequest;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccsdk.SdkUser;
import com.garnorio.pay.sdk.user.R;

/**
 * CN: 平台币充值页：读取充值表单（可选金额、活动说明）→ 选择或输入金额、可更换充值账号 → 创建充值订单 → 订单支付页
 */
public class MyWalletRechargeCCActivity extends BaseLoadingFragmentActivity implements View.OnClickListener {

    private TextView mAccountView;
    private View mChangeAccountView;
    private ViewGroup mGridLayout;
    private EditText mInputView;
    private TextView mValueView;
    private View mActivityLayout;
    private TextView mActivityTitleView;
    private TextView mActivityContentView;
    private View mBtnView;

    /** 充值账号，默认为当前登录账号 */
    private String mRechargeAccount = "";
    /** 已选中的金额项 */
    private View mSelectedItem;

    @Override
    protected void initData() {
        SdkUser user = SDK.getInstance().getUser();
        if (user != null) {
            mRechargeAccount = user.userName;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_user_wallet_cc_recharge;
    }

    @Override
    protected int getLoadingContentViewId() {
        return R.id.lion_activity_user_wallet_cc_recharge_content;
    }

    @Override
    protected void initViews() {
        mAccountView = (TextView) findViewById(R.id.lion_activity_account_tv);
        mChangeAccountView = findViewById(R.id.lion_activity_account_change_tv);
        mGridLayout = (ViewGroup) findViewById(R.id.lion_activity_user_wallet_cc_recharge_gridlayout);
        mValueView = (TextView) findViewById(R.id.lion_activity_user_wallet_cc_recharge_value);
        mActivityLayout = findViewById(R.id.lion_activity_user_wallet_cc_recharge_activity_layout);
        mActivityTitleView = (TextView) findViewById(R.id.lion_activity_user_wallet_cc_recharge_activity_title);
        mActivityContentView = (TextView) findViewById(R.id.lion_activity_user_wallet_cc_recharge_activity_content);
        mBtnView = findViewById(R.id.lion_activity_user_wallet_cc_recharge_btn);
        mAccountView.setText(mRechargeAccount);
        mActivityLayout.setVisibility(View.GONE);
        // CN: 自定义金额输入框
        mInputView = (EditText) ViewInflater.inflate(this, R.layout.lion_layout_recharge_input_num);
    }

    @Override
    protected void initListeners() {
        mChangeAccountView.setOnClickListener(this);
        mBtnView.setOnClickListener(this);
        mInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // CN: 输入金额时取消已选中的金额项
                if (s.length() > 0) {
                    selectItem(null);
                }
                showAmount(s.toString().trim());
            }
        });
    }

    @Override
    protected void loadData(Context context) {
        new RechargeFormRequest(context, new SimpleApiCallback() {
            @Override
            public void onSuccess(Object result) {
                showForm((RechargeForm) ((Pair) result).second);
                showContent();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                showMessage(message);
            }
        }).send();
    }

    /**
     * CN: 显示金额选项与活动说明，默认选中第一项
     */
    void showForm(RechargeForm form) {
        mGridLayout.removeAllViews();
        for (String amount : form.amounts) {
            TextView item = (TextView) ViewInflater.inflate(this, R.layout.lion_layout_recharge_num);
            item.setText(getString(R.string.lion_text_recharge_amount, amount));
            item.setTag(amount);
            item.setOnClickListener(this);
            mGridLayout.addView(item);
        }
        mGridLayout.addView(mInputView);
        if (mGridLayout.getChildCount() > 1) {
            selectItem(mGridLayout.getChildAt(0));
        }
        if (!TextUtils.isEmpty(form.activityTitle) || !TextUtils.isEmpty(form.activityContent)) {
            mActivityLayout.setVisibility(View.VISIBLE);
            mActivityTitleView.setText(form.activityTitle);
            mActivityContentView.setText(form.activityContent);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mChangeAccountView) {
            showChangeAccountDialog();
        } else if (v == mBtnView) {
            createOrder();
        } else if (v.getTag() instanceof String) {
            // CN: 点击金额项：清空输入框并选中该项
            mInputView.setText("");
            selectItem(v);
        }
    }

    private void selectItem(View item) {
        if (mSelectedItem != null) {
            mSelectedItem.setSelected(false);
        }
        mSelectedItem = item;
        if (item != null) {
            item.setSelected(true);
            showAmount((String) item.getTag());
        }
    }

    private void showAmount(String amount) {
        mValueView.setText(TextUtils.isEmpty(amount) ? "" : getString(R.string.lion_text_recharge_must_pay, amount));
    }

    /** CN: 当前充值金额：输入的金额优先，否则为选中的金额项 */
    String getAmount() {
        String input = mInputView.getText().toString().trim();
        if (!TextUtils.isEmpty(input)) {
            return input;
        }
        return mSelectedItem == null ? "" : (String) mSelectedItem.getTag();
    }

    private void showChangeAccountDialog() {
        ChangeRechargeAccountDialog dialog = new ChangeRechargeAccountDialog(this);
        dialog.setAccount(mRechargeAccount);
        dialog.setListener(new ChangeRechargeAccountDialog.ChangeRechargeAccountListener() {
            @Override
            public void onAccountChanged(String newAccount) {
                checkAccount(newAccount);
            }
        });
        dialog.show();
    }

    /**
     * CN: 检查账号是否存在，存在则作为充值账号
     */
    void checkAccount(final String account) {
        if (TextUtils.isEmpty(account) || account.equals(mRechargeAccount)) {
            return;
        }
        showDlgLoading(getString(R.string.lion_dlg_user_recharge_check_account));
        new CheckAccountRequest(this, account, new SimpleApiCallback() {
            @Override
            public void onSuccess(Object result) {
                closeDlgLoading();
                if (Boolean.TRUE.equals(((Pair) result).second)) {
                    mRechargeAccount = account;
                    mAccountView.setText(account);
                } else {
                    ToastUtil.showShort(mContext, getString(R.string.lion_toast_user_recharge_account_not_exist));
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                closeDlgLoading();
                ToastUtil.showShort(mContext, message);
            }
        }).send();
    }

    /**
     * CN: 创建充值订单，成功后打开订单支付页
     */
    void createOrder() {
        String amount = getAmount();
        if (TextUtils.isEmpty(amount)) {
            ToastUtil.showShort(mContext, getString(R.string.lion_toast_user_recharge_input_number));
            return;
        }
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value < 1) {
            ToastUtil.showShort(mContext, getString(R.string.lion_toast_user_recharge_number_too_small));
            return;
        }
        showDlgLoading(getString(R.string.lion_dlg_loading));
        new CreateRechargeOrderRequest(this, amount, mRechargeAccount, new SimpleApiCallback() {
            @Override
            public void onSuccess(Object result) {
                closeDlgLoading();
                UserCenterNavigator.openRechargeOrder(mContext, (BuyOrder) ((Pair) result).second);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                closeDlgLoading();
                ToastUtil.showShort(mContext, message);
            }
        }).send();
    }
}
