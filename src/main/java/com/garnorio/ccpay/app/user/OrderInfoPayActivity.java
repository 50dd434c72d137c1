package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.request.ChoosePayChannelRequest;

/**
 * CN: 游戏购买的支付页（由 PageNavigator.startPayActivity 打开）：在订单支付页之上可选优惠券
 */
public class OrderInfoPayActivity extends MyOrderForRechargeCCActivity {

    /** 选择的优惠券 */
    private String mCouponCode;

    @Override
    protected ApiRequest createChannelRequest(String channelCode, ApiCallback callback) {
        return new ChoosePayChannelRequest(this, mBuyOrder.transactionNo, channelCode, mCouponCode, false, callback);
    }
}
