package com.garnorio.ccpay.app.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.bean.BalanceInfoBean;
import com.garnorio.ccpay.bean.BuyOrder;
import com.garnorio.ccpay.bean.PaymentStatus;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.ccpay.device.util.PageNavigator;
import com.garnorio.ccpay.device.util.UserCenterNavigator;
import com.garnorio.ccpay.dialog.CcpayCheckDialog;
import com.garnorio.ccpay.request.payment.CcplayMoneyPayRequest;
import com.garnorio.ccpay.request.payment.CheckOrderPaidRequest;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;
import com.garnorio.ccpay.observer.PayResultManager;
import com.garnorio.ccpay.pay.AlipayLauncher;
import com.garnorio.ccpay.pay.PayResultListener;
import com.garnorio.ccpay.pay.WeChatChecker;
import com.garnorio.ccpay.request.ChooseRechargeChannelRequest;
import com.garnorio.ccpay.request.RecordCancelFailPaymentRequest;
import com.garnorio.ccpay.ui.WeixinPayFragment;
import com.garnorio.pay.sdk.user.R;

import org.json.JSONObject;

/**
 * CN: 订单支付页：显示订单，选择支付通道 → 交给该通道支付 → 核对订单是否已支付。
 * 1、各通道的结果码（200 成功，201 失败，202 未知，203 取消）经 PayResultManager 回到本页：本页打开期间是它最后的监听者
 * 2、结束时把最终结果码交给 PayResultManager 的下一个监听者（下单的一方）
 */
public class MyOrderForRechargeCCActivity extends BaseLoadingFragmentActivity
        implements PayResultListener, View.OnClickListener {

    protected BuyOrder mBuyOrder;
    /** 当前选择的支付通道 */
    private BuyOrder.Channel mChannel;
    private WeixinPayFragment mWeixinFragment;
    private CcpayCheckDialog mCheckDialog;

    @Override
    protected void initData() {
        mBuyOrder = (BuyOrder) getIntent().getSerializableExtra("data");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_user_order_info_pay;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.lion_activity_user_order_info_name)).setText(mBuyOrder.productName);
        ((TextView) findViewById(R.id.lion_activity_user_order_info_price)).setText(mBuyOrder.price);
        ((TextView) findViewById(R.id.lion_activity_user_order_info_num)).setText(String.valueOf(mBuyOrder.quantity));
        LinearLayout channelList = (LinearLayout) findViewById(R.id.lion_activity_user_order_info_channel_list);
        for (BuyOrder.Channel channel : mBuyOrder.channels) {
            View item = ViewInflater.inflate(this, R.layout.lion_activity_user_order_info_channel_item);
            ((TextView) item.findViewById(R.id.lion_activity_user_order_info_channel_item_name)).setText(channel.name);
            item.setTag(channel);
            item.setOnClickListener(this);
            channelList.addView(item);
        }
    }

    @Override
    protected void initListeners() {
        PayResultManager.getInstance().addListener(this);
    }

    @Override
    public void onClick(View v) {
        mChannel = (BuyOrder.Channel) v.getTag();
        showDlgLoading(getString(R.string.lion_dlg_pay_ing));
        createChannelRequest(mChannel.code, new SimpleApiCallback() {
            @Override
            public void onSuccess(Object result) {
                closeDlgLoading();
                startChannelPay((JSONObject) ((Pair) result).second);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                closeDlgLoading();
                if (errorCode == 6060) {
                    // CN: 优惠券已全额抵扣，订单已支付
                    finishPay(200);
                } else {
                    ToastUtil.showShort(mContext, message);
                }
            }
        }).send();
    }

    /** 选择支付通道的请求 */
    protected ApiRequest createChannelRequest(String channelCode, ApiCallback callback) {
        return new ChooseRechargeChannelRequest(this, mBuyOrder.transactionNo, channelCode, callback);
    }

    /**
     * CN: 交给所选通道支付，results 是服务器给该通道的支付数据
     */
    protected void startChannelPay(JSONObject results) {
        String code = mChannel.code;
        if ("alipay".equals(code)) {
            new AlipayLauncher().startAlipayPay(this, results.optString("orderString"));
        } else if ("qqpay".equals(code)) {
            PageNavigator.openQQPay(this, results.optString("pay_info"));
        } else if ("weixin".equals(code)) {
            openWeixinPay(results.optString("h5_url"));
        } else if ("ccpay".equals(code)) {
            mCheckDialog = new CcpayCheckDialog(this, new BalanceInfoBean(results), new CcpayCheckDialog.CcpayCheckListener() {
                @Override
                public void onConfirm() {
                    payByBalance();
                }
            });
            mCheckDialog.show();
        } else if ("recharge_card".equals(code)) {
            UserCenterNavigator.openRechargeCard(this, mBuyOrder.transactionNo, results.optString("card_data"),
                    results.optInt("request_times"));
        } else if ("game_card".equals(code)) {
            UserCenterNavigator.openGameCard(this, mBuyOrder.transactionNo, results.optString("card_data"),
                    results.optInt("request_times"));
        }
    }

    private void openWeixinPay(String url) {
        if (!WeChatChecker.getInstance().isWeChatInstalled(this)) {
            return;
        }
        mWeixinFragment = new WeixinPayFragment();
        mWeixinFragment.setUrl(url);
        // CN: 该页面 onPageFinished 不关闭加载状态，直接显示页面
        mWeixinFragment.setShouldShowOnResume(true);
        mWeixinFragment.setListener(new WeixinPayFragment.PayResultListener() {
            @Override
            public void onPayResult(int status) {
                handlePayResult(status);
            }
        });
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, mWeixinFragment).commit();
        mWeixinFragment.onAttachContext(this);
    }

    /** CN: 平台币余额支付 */
    private void payByBalance() {
        showDlgLoading(getString(R.string.lion_dlg_pay_ing));
        new CcplayMoneyPayRequest(this, mBuyOrder.transactionNo, new SimpleApiCallback() {
            @Override
            public void onSuccess(Object result) {
                closeDlgLoading();
                mCheckDialog.dismiss();
                finishPay(200);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                closeDlgLoading();
                ToastUtil.showShort(mContext, message);
            }
        }).send();
    }

    @Override
    public void onPayResult(final int payResultCode) {
        // CN: 支付宝在工作线程回调，回到界面线程处理
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handlePayResult(payResultCode);
            }
        });
    }

    /**
     * CN: 通道交回结果：失败和取消记录下来；成功和未知向服务器核对订单是否已支付
     */
    void handlePayResult(final int payResultCode) {
        if (mWeixinFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(mWeixinFragment).commit();
            mWeixinFragment = null;
        }
        if (payResultCode == 201 || payResultCode == 203) {
            new RecordCancelFailPaymentRequest(this, mChannel.id, String.valueOf(payResultCode), new SimpleApiCallback() {
                @Override
                public void onFinish() {
                    finishPay(payResultCode);
                }
            }).send();
            return;
        }
        new CheckOrderPaidRequest(this, mBuyOrder.transactionNo, new SimpleApiCallback() {
            @Override
            public void onSuccess(Object result) {
                finishPay(((PaymentStatus) ((Pair) result).second).paid ? 200 : 202);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                finishPay(202);
            }
        }).send();
    }

    /**
     * CN: 结束支付页，把最终结果码交给下一个监听者
     */
    protected void finishPay(int payResultCode) {
        if (isFinishing()) {
            return;
        }
        PayResultManager.getInstance().removeListener(this);
        PayResultManager.getInstance().onPayResult(payResultCode);
        finish();
    }

    @Override
    public void onBackPressed() {
        finishPay(203);
    }

    @Override
    protected void onDestroy() {
        PayResultManager.getInstance().removeListener(this);
        super.onDestroy();
    }
}
