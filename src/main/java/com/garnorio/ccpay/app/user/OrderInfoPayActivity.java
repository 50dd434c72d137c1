package com.garnorio.ccpay.app.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.device.util.UserCenterNavigator;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.request.ChoosePayChannelRequest;
import com.garnorio.pay.sdk.user.R;

/**
 * CN: 游戏购买的支付页（由 PageNavigator.startPayActivity 打开）：在订单支付页之上，有可用优惠券时可选一张
 */
public class OrderInfoPayActivity extends MyOrderForRechargeCCActivity {

    private static final int REQUEST_COUPON = 1201;

    /** 选择的优惠券 */
    private String mCouponCode;
    private TextView mCouponView;

    @Override
    protected void initViews() {
        super.initViews();
        mCouponView = (TextView) findViewById(R.id.lion_activity_order_info_header_coupon_type_2_coupon_num);
        mCouponView.setText(String.valueOf(mBuyOrder.couponCount));
        View couponLayout = findViewById(R.id.lion_activity_order_info_header_coupon_type_2_coupon_layout);
        couponLayout.setVisibility(mBuyOrder.couponCount > 0 ? View.VISIBLE : View.GONE);
        couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCenterNavigator.openGameCoupon(OrderInfoPayActivity.this, mBuyOrder.transactionNo,
                        getIntent().getStringExtra("money"), mCouponCode, REQUEST_COUPON);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COUPON && resultCode == RESULT_OK && data != null) {
            mCouponCode = data.getStringExtra("coupon_code");
            mCouponView.setText(mCouponCode.isEmpty() ? String.valueOf(mBuyOrder.couponCount) : mCouponCode);
        }
    }

    @Override
    protected ApiRequest createChannelRequest(String channelCode, ApiCallback callback) {
        return new ChoosePayChannelRequest(this, mBuyOrder.transactionNo, channelCode, mCouponCode, false, callback);
    }
}
