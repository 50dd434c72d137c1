/*
 * Binds balance change log entries to rows of one layout: the type text, the amount inserted into
 * a money string resource, and the formatted time; tapping a row opens its detail screen.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.BalanceChangeLog;
import com.garnorio.ccpay.core.DateFormatUtils;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.pay.sdk.user.R;

import java.util.List;

/**
 * 账户变更明细列表中的适配器
 */
public class ChangeLogAdapter extends BaseDataAdapter<BalanceChangeLog> {

    public ChangeLogAdapter(Context context, List<BalanceChangeLog> items) {
        super(context, items);
    }

    @Override
    public View createView(Context context, int position, View parent) {
        return ViewInflater.inflate(mContext, R.layout.lion_layout_change_log);
    }

    @Override
    public void bindView(Context context, int position, View convertView) {

        // 当前对应的数据对象
        final BalanceChangeLog log = items.get(position);

        TextView typeView = (TextView) convertView.findViewById(R.id.lion_layout_change_log_type);
        TextView numView = (TextView) convertView.findViewById(R.id.lion_layout_change_log_num);
        TextView timeView = (TextView) convertView.findViewById(R.id.lion_layout_change_log_time);

        typeView.setText(log.type);
        // The amount goes through String.valueOf with no number formatting before it is placed in
        // the resource string.
        numView.setText(mContext.getString(R.string.lion_text_user_wallet_balance_money, String.valueOf(log.amount)));
        // A new listener is made on every bind, so a recycled row always opens the log it
        // currently shows.
        convertView.setOnClickListener(new ChangeLogClickListener(this, context, log));
        timeView.setText(DateFormatUtils.formatDateTime(log.time));
    }
}
