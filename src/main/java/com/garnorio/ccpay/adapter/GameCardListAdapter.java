/*
 * Shows game card item names in a list, using the same row layout as GameCardGridAdapter. The
 * row's single text view is cached in a holder kept as the view's tag.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.GameCardItem;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.pay.sdk.user.R;

import java.util.List;

/**
 * 游戏卡类型
 */
public class GameCardListAdapter extends BaseDataAdapter<GameCardItem> {

    public GameCardListAdapter(Context context, List<GameCardItem> items) {
        super(context, items);
    }

    @Override
    public View createView(Context mContext, int position, View itemView) {
        return ViewInflater.inflate(mContext, R.layout.lion_layout_game_card_list_item);
    }

    @Override
    public void bindView(Context mContext, int position, View itemView) {
        GameCardItem item = items.get(position);
        GameCardViewHolder holder;
        // A view with no tag was just inflated and needs its holder built. A recycled view already
        // has one, which avoids a second findViewById.
        if (itemView.getTag() == null) {
            holder = new GameCardViewHolder();
            itemView.setTag(holder);
            holder.typeView = (TextView) itemView.findViewById(R.id.lion_layout_game_card_type);
        } else {
            holder = (GameCardViewHolder) itemView.getTag();
        }
        holder.typeView.setText(item.name);
    }

    private class GameCardViewHolder {
        TextView typeView;
    }

}
