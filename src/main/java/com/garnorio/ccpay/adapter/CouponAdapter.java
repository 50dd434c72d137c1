/*
 * Fills coupon rows: name, expiry date, game title and usage note go through string resources, and
 * the status code picks the badge image, the game title color and the background.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.bean.CouponInfo;
import com.garnorio.ccpay.core.DateFormatUtils;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.pay.sdk.user.R;

import java.util.List;

/**
 * 优惠券列表中的适配器
 */
public class CouponAdapter extends BaseDataAdapter<CouponInfo> {
    public CouponAdapter(Context context, List<CouponInfo> items) {
        super(context, items);
    }

    @Override
    public View createView(Context context, int position, View parent) {
        // Every coupon uses this one layout, so recycled rows must have all status-dependent views
        // reset in bindView, which the switch below does for each known status.
        return ViewInflater.inflate(mContext, R.layout.lion_activity_user_coupon_item);
    }

    @Override
    public void bindView(Context context, int position, View convertView) {
        CouponInfo couponInfo = items.get(position);

        TextView nameView = (TextView) convertView.findViewById(R.id.lion_activity_user_coupon_item_name);
        TextView timeView = (TextView) convertView.findViewById(R.id.lion_activity_user_coupon_item_time);
        TextView gameNameView = (TextView) convertView.findViewById(R.id.lion_activity_user_coupon_item_game_name);
        TextView useNoticeView = (TextView) convertView.findViewById(R.id.lion_activity_user_coupon_item_use_notice);
        ImageView statusView = (ImageView) convertView.findViewById(R.id.lion_activity_user_coupon_item_status);
        LinearLayout backLayout = (LinearLayout)convertView.findViewById(R.id.lion_layout_back);

        nameView.setText(context.getResources().getString(R.string.lion_text_game_coupon_1, couponInfo.title));
        // The time is rendered by DateFormatUtils.formatDate, with its second argument passed as
        // true for every row.
        timeView.setText(mContext.getString(R.string.lion_text_game_coupon_2, DateFormatUtils.formatDate(couponInfo.time,true)));
        gameNameView.setText(couponInfo.packageTitle);
        // A null or empty useNotice falls back to the text 0.0, so the format string always gets a
        // value.
        String useNoticeText = "0.0";
        if (!TextUtils.isEmpty(couponInfo.useNotice)) {
            useNoticeText = couponInfo.useNotice;
        }
        useNoticeView.setText(mContext.getString(R.string.lion_text_game_coupon_3, useNoticeText));
        // Only codes 0, 1 and 2 are handled; any other status leaves the badge, color and
        // background as the recycled row last had them.
        switch (couponInfo.status) {
            case 0://可使用
                // Resource id 0 clears the badge, so a row recycled from an expiring or expired
                // coupon does not keep its image.
                statusView.setImageResource(0);
                gameNameView.setTextColor(mContext.getResources().getColor(R.color.lion_common_basic_red));
                backLayout.setBackgroundResource(R.color.lion_common_yellow);
                break;
            case 1://即将过期
                statusView.setImageResource(R.drawable.lion_user_coupon_soon_out_data);
                gameNameView.setTextColor(mContext.getResources().getColor(R.color.lion_common_basic_red));
                backLayout.setBackgroundResource(R.color.lion_common_basic_red);
                break;
            case 2://已过期
                statusView.setImageResource(R.drawable.lion_user_coupon_be_out_data);
                gameNameView.setTextColor(mContext.getResources().getColor(R.color.lion_common_black));
                backLayout.setBackgroundResource(R.color.lion_common_gray_deep);
                break;
        }
    }
}
