package com.garnorio.ccpay.app.user;

import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.changelog.ChangeLogFilterFragment;
import com.garnorio.ccpay.changelog.ChangeLogFragment;
import com.garnorio.pay.sdk.user.R;

/**
 * CN: 账户流水：上方显示当前筛选条件，点击打开筛选面板（类型、时间）；
 * 关闭面板时若筛选条件有变化则重新加载列表。点击一条流水打开流水详情
 */
public class MyWalletChangeLogActivity extends BaseLoadingFragmentActivity implements
        View.OnClickListener, ChangeLogFilterFragment.OnFilterListener {

    /** CN: 类型文字，下标即 order_type（0 全部，1 充值，2 消费） */
    private static final int[] LOG_TYPE_TEXTS = {
            R.string.lion_text_all,
            R.string.lion_text_recharge_log,
            R.string.lion_text_expense_log};

    /** CN: 时间文字，下标即 time_type（0 最近一天，1 最近一周，2 最近一个月，3 最近三个月） */
    private static final int[] TIME_TEXTS = {
            R.string.lion_text_last_day,
            R.string.lion_text_last_week,
            R.string.lion_text_last_month,
            R.string.lion_text_last_three_month};

    /** CN: 默认时间：最近一个月 */
    private static final int DEFAULT_TIME_INDEX = 2;

    private TextView mNoticeView;
    private View mFilterLayout;

    private ChangeLogFragment mLogFragment;
    private ChangeLogFilterFragment mFilterFragment;

    /** CN: 列表当前使用的筛选条件 */
    private int mLogType;
    private int mTimeIndex = DEFAULT_TIME_INDEX;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_user_wallet_change_log;
    }

    @Override
    protected void initTitle() {
        setTitle(R.string.lion_text_user_change_log);
    }

    @Override
    protected void initViews() {
        mNoticeView = (TextView) findViewById(R.id.lion_activity_user_wallet_change_log_notice);
        mFilterLayout = findViewById(R.id.lion_activity_wallet_change_log_type);

        mFilterFragment = new ChangeLogFilterFragment();
        mFilterFragment.setLogType(mLogType);
        mFilterFragment.setTimeIndex(mTimeIndex);

        mLogFragment = new ChangeLogFragment();
        // CN: 列表加载前先设置筛选条件
        mLogFragment.setFilter(String.valueOf(mLogType), String.valueOf(mTimeIndex), null);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.lion_activity_user_wallet_change_log, mLogFragment)
                .replace(R.id.lion_activity_wallet_change_log_type, mFilterFragment)
                .commit();
        // CN: 通知 fragment 已挂上界面，视图创建后开始加载
        mLogFragment.onAttachContext(this);
        mFilterFragment.onAttachContext(this);
        updateNotice();
    }

    @Override
    protected void initListeners() {
        mNoticeView.setOnClickListener(this);
        mFilterFragment.setListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mNoticeView) {
            if (mFilterLayout.getVisibility() == View.VISIBLE) {
                closeFilter();
            } else {
                mFilterLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * CN: 筛选面板关闭（点击面板外区域）：按所选条件重新加载
     */
    @Override
    public void onFilter(boolean result) {
        closeFilter();
    }

    /**
     * CN: 关闭筛选面板，条件有变化时重新加载列表
     */
    private void closeFilter() {
        mFilterLayout.setVisibility(View.GONE);
        int logType = mFilterFragment.getLogType();
        int timeIndex = mFilterFragment.getTimeIndex();
        if (logType == mLogType && timeIndex == mTimeIndex) {
            return;
        }
        mLogType = logType;
        mTimeIndex = timeIndex;
        updateNotice();
        mLogFragment.setFilter(String.valueOf(mLogType), String.valueOf(mTimeIndex), null);
        mLogFragment.reloadWithDates(String.valueOf(mTimeIndex), null);
    }

    private void updateNotice() {
        mNoticeView.setText(getString(R.string.lion_text_change_log_filter,
                getString(LOG_TYPE_TEXTS[mLogType]), getString(TIME_TEXTS[mTimeIndex])));
    }

    @Override
    public void onBackPressed() {
        // CN: 筛选面板打开时先关闭面板
        if (mFilterLayout.getVisibility() == View.VISIBLE) {
            closeFilter();
            return;
        }
        if (mLogFragment != null && mLogFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
