/*
 * Shows the platform coin balance, order name and price before paying, and picks one button label
 * and action from whether the balance covers the price. The result is computed once in initView
 * and handed to CcpayCheckClickListener, so later changes to the bean do not change the button.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.BalanceInfoBean;
import com.garnorio.pay.sdk.user.R;

/**
 * 平台币支付前余额检查
 */

public class CcpayCheckDialog extends BaseDialog {
    private BalanceInfoBean checkBean;
    /**
     * Called only on the sufficient-balance path; a null listener makes that tap do nothing.
     */
    CcpayCheckListener listener;

    public CcpayCheckDialog(Context context, BalanceInfoBean balanceInfo, CcpayCheckListener ccpayCheckListener) {
        super(context);
        this.listener = ccpayCheckListener;
        this.checkBean = balanceInfo;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_ccpay_check;
    }

    @Override
    protected void initView(View view) {
        TextView tvBalance = (TextView) view.findViewById(R.id.lion_dlg_ccpay_check_balance);// 平台币余额
        TextView tvOrderName = (TextView) view.findViewById(R.id.lion_dlg_ccpay_check_order_name);// 订单名称
        TextView tvPrice = (TextView) view.findViewById(R.id.lion_dlg_ccpay_check_price);// 订单价格
        TextView tvBtn = (TextView) view.findViewById(R.id.lion_dlg_ccpay_check_btn);
        // Equality counts as enough: a balance of 50 and a price of 50 gives true, while a balance
        // of 49 and a price of 50 gives false.
        boolean bCheckPoint = checkBean.balance >= checkBean.price;

        tvBalance.setText(String.valueOf(checkBean.balance));
        tvOrderName.setText(checkBean.orderName);
        tvPrice.setText(String.valueOf(checkBean.price));


        if (bCheckPoint) {
            tvBtn.setText(R.string.lion_dlg_ccpay_check_notice_4);
        } else {
            tvBtn.setText(R.string.lion_dlg_ccpay_check_notice_5);
        }

        tvBtn.setOnClickListener(new CcpayCheckClickListener(this, bCheckPoint));
    }

    public interface CcpayCheckListener {
        void onConfirm();
    }
}
