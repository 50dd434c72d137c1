/*
 * Shows a list of coupons. Each row gives the amount, the validity, the package title and the
 * minimum spend, and a check icon marks the coupon whose id matches selectedId. bindView keeps the
 * row's child views in a CouponViewHolder stored as the view's tag, so they are looked up once per
 * inflated row. setSelectedId only stores the id, so the check marks change only when rows are
 * next bound.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.bean.Coupon;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.pay.sdk.user.R;

import java.util.List;

/**
 * 代金券列表适配器
 *
 */
public class ChoiceCouponAdapter extends BaseDataAdapter<Coupon> {

    /**
     * 选择代金券的id
     */
    private String selectedId;

    /**
     * 构造方法
     */
    public ChoiceCouponAdapter(Context context, List<Coupon> items) {
        // selectedId starts empty, so no row is checked until setSelectedId is called. It must
        // stay non-null because bindView calls equals on it.
        super(context, items);
        // 初始化
        selectedId = "";
    }

    @Override
    public View createView(Context context, int position, View itemView) {
        return ViewInflater.inflate(mContext, R.layout.lion_activity_available_coupon_item);
    }

    /**
     * 设置被选择的代金券id
     */
    public void setSelectedId(String id) {
        selectedId = id;
    }

    @Override
    public void bindView(Context context, int position, View itemView) {

        Coupon item = items.get(position);
        CouponViewHolder holder;
        // A view with no tag was just inflated, so its children are looked up once and kept in a
        // new holder. A reused view already carries its holder.
        if (itemView.getTag() == null) {
            holder = new CouponViewHolder();
            itemView.setTag(holder);

            holder.nameView = (TextView) itemView.findViewById(R.id.lion_activity_user_coupon_item_name);
            holder.timeView = (TextView) itemView.findViewById(R.id.lion_activity_user_coupon_item_time);
            holder.gameNameView = (TextView) itemView.findViewById(R.id.lion_activity_user_coupon_item_game_name);
            holder.useNoticeView = (TextView) itemView.findViewById(R.id.lion_activity_user_coupon_item_use_notice);
            holder.checkIcon = (ImageView) itemView.findViewById(R.id.lion_activity_user_coupon_item_iv);
            holder.contentLayout = (LinearLayout) itemView.findViewById(R.id.lion_activity_user_coupon_item_content);

        } else {
            holder = (CouponViewHolder) itemView.getTag();
        }
        holder.nameView.setText(mContext.getString(R.string.lion_text_game_coupon_1, String.valueOf(item.amount)));
        holder.timeView.setText(mContext.getString(R.string.lion_text_game_coupon_2, item.validTime));
        holder.gameNameView.setText(item.packageTitle);
        // Falls back to "0.0" when minAmount is null or empty, so the notice never shows a blank
        // amount.
        String minAmount = "0.0";
        if (!TextUtils.isEmpty(item.minAmount)) {
            minAmount = item.minAmount;
        }
        holder.useNoticeView.setText(mContext.getString(R.string.lion_text_game_coupon_3, minAmount));
        // Selection is matched by couponId against selectedId. With the initial empty id, no row
        // matches unless a coupon id is itself empty.
        holder.checkIcon.setSelected(selectedId.equals(item.couponId));

        // 不同的背景色
        boolean hasValidTime = true;
        // A validTime that is null, empty or the literal text "null" counts as missing. For
        // example, validTime "null" gives the yellow background and any other text gives the red
        // one.
        if (TextUtils.isEmpty(item.validTime) || item.validTime.equals("null")) {
            hasValidTime = false;
        }
        if (hasValidTime) {
            holder.contentLayout.setBackgroundResource(R.color.lion_common_basic_red);
        } else {
            holder.contentLayout.setBackgroundResource(R.color.lion_common_yellow);
        }
    }

    /**
     * 当前使用的试图
     *
     */
    private class CouponViewHolder {
        TextView nameView;
        TextView timeView;
        TextView gameNameView;
        TextView useNoticeView;
        ImageView checkIcon;
        LinearLayout contentLayout;

    }
}
