package com.garnorio.ccpay.app.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.bean.BalanceChangeLog;
import com.garnorio.ccpay.core.DateFormatUtils;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.pay.sdk.user.R;

/**
 * CN: 流水详情：显示一条账户流水（extra "data" 为 BalanceChangeLog）的类型、金额和时间
 */
public class MyWalletChangeLogDetailActivity extends BaseLoadingFragmentActivity {

    private BalanceChangeLog mLog;

    private TextView mValueView;
    private LinearLayout mContentLayout;

    @Override
    protected void initData() {
        mLog = (BalanceChangeLog) getIntent().getSerializableExtra("data");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_change_log_detail;
    }

    @Override
    protected void initTitle() {
        setTitle(R.string.lion_text_user_change_log_detail);
    }

    @Override
    protected void initViews() {
        mValueView = (TextView) findViewById(R.id.lion_activity_change_log_detail_value);
        mContentLayout = (LinearLayout) findViewById(R.id.lion_activity_change_log_detail_content);
        if (mLog == null) {
            finish();
            return;
        }
        String money = getString(R.string.lion_text_user_wallet_balance_money, mLog.amount);
        mValueView.setText(money);
        addItem(R.string.lion_text_user_change_log_detail_1, mLog.type);
        addItem(R.string.lion_text_user_change_log_detail_2, money);
        addItem(R.string.lion_text_user_change_log_detail_3, DateFormatUtils.formatDateTime(mLog.time));
    }

    @Override
    protected void initListeners() {
    }

    /**
     * CN: 添加一行：标题 + 内容
     */
    private void addItem(int titleId, String value) {
        View item = ViewInflater.inflate(mContext, R.layout.lion_activity_change_log_detail_item);
        ((TextView) item.findViewById(R.id.lion_activity_change_log_detail_item_title)).setText(titleId);
        ((TextView) item.findViewById(R.id.lion_activity_change_log_detail_item_value)).setText(value);
        mContentLayout.addView(item);
    }
}
