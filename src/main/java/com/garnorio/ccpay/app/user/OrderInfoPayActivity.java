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
 * CN: 游戏购买的支付页（由 PageNavigator.startPayActivity 打开）：在订单支付页之上，
 * 有可用优惠券时可选一张，有会员折扣时可选用折扣（二者只用其一）
 */
public class OrderInfoPayActivity extends MyOrderForRechargeCCActivity {

    private static final int REQUEST_COUPON = 1201;

    /** 选择的优惠券 */
    private String mCouponCode;
    private boolean mUseVipDiscount;
    private TextView mCouponView;
    private View mDiscountSelector;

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

        ((TextView) findViewById(R.id.lion_activity_order_info_header_coupon_type_2_discount_num)).setText(
                getString(R.string.lion_text_wallet_order_privilege_notice_4_discount, String.valueOf(mBuyOrder.vipDiscount * 10)));
        mDiscountSelector = findViewById(R.id.lion_activity_order_info_header_coupon_type_2_discount_selector);
        View discountLayout = findViewById(R.id.lion_activity_order_info_header_coupon_type_2_discount_layout);
        discountLayout.setVisibility(mBuyOrder.vipDiscount > 0 && mBuyOrder.vipDiscount < 1 ? View.VISIBLE : View.GONE);
        discountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useVipDiscount(!mUseVipDiscount);
            }
        });
    }

    /** CN: 选用会员折扣时不用优惠券 */
    private void useVipDiscount(boolean use) {
        mUseVipDiscount = use;
        mDiscountSelector.setSelected(use);
        if (use) {
            setCoupon("");
        }
    }

    private void setCoupon(String couponCode) {
        mCouponCode = couponCode;
        mCouponView.setText(couponCode.isEmpty() ? String.valueOf(mBuyOrder.couponCount) : couponCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COUPON && resultCode == RESULT_OK && data != null) {
            setCoupon(data.getStringExtra("coupon_code"));
            if (!mCouponCode.isEmpty()) {
                useVipDiscount(false);
            }
        }
    }

    @Override
    protected ApiRequest createChannelRequest(String channelCode, ApiCallback callback) {
        return new ChoosePayChannelRequest(this, mBuyOrder.transactionNo, channelCode, mCouponCode, mUseVipDiscount, callback);
    }
}
