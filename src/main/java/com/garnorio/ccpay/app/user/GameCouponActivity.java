package com.garnorio.ccpay.app.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garnorio.ccpay.adapter.ChoiceCouponAdapter;
import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.bean.Coupon;
import com.garnorio.ccpay.request.payment.AvailableCouponListRequest;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;
import com.garnorio.pay.sdk.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * CN: 为订单选择优惠券（由 UserCenterNavigator.openGameCoupon 打开）：
 * 列出订单可用的优惠券，点一张选中（再点取消），确定后以 "coupon_code" 返回 RESULT_OK
 */
public class GameCouponActivity extends BaseLoadingFragmentActivity {

    private final List<Coupon> mCoupons = new ArrayList<>();
    private ChoiceCouponAdapter mAdapter;
    private String mCouponCode;

    @Override
    protected void initData() {
        mCouponCode = getIntent().getStringExtra("coupon_code");
        if (mCouponCode == null) {
            mCouponCode = "";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_available_coupon;
    }

    @Override
    protected void initViews() {
        mAdapter = new ChoiceCouponAdapter(this, mCoupons);
        mAdapter.setSelectedId(mCouponCode);
        ((ListView) findViewById(R.id.lion_activity_available_coupon)).setAdapter(mAdapter);
    }

    @Override
    protected void initListeners() {
        ((ListView) findViewById(R.id.lion_activity_available_coupon)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String couponId = mCoupons.get(position).couponId;
                mCouponCode = couponId.equals(mCouponCode) ? "" : couponId;
                mAdapter.setSelectedId(mCouponCode);
                mAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.lion_activity_available_coupon_use_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("coupon_code", mCouponCode));
                finish();
            }
        });
    }

    @Override
    protected void loadData(Context context) {
        new AvailableCouponListRequest(context, getIntent().getStringExtra("tn"), new SimpleApiCallback() {
            @Override
            public void onSuccess(Object result) {
                mCoupons.addAll((List<Coupon>) ((Pair) result).second);
                mAdapter.notifyDataSetChanged();
            }
        }).send();
    }
}
