/*
 * Shows game card names in a grid, one text view per cell. That view is cached in a holder stored
 * as the cell's tag, so it is looked up only once per inflated cell.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.GameCard;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.pay.sdk.user.R;

import java.util.List;

/**
 * 游戏卡类型
 */
public class GameCardGridAdapter extends BaseDataAdapter<GameCard> {

    public GameCardGridAdapter(Context context, List<GameCard> items) {
        super(context, items);
    }

    @Override
    public View createView(Context mContext, int position, View itemView) {
        return ViewInflater.inflate(mContext, R.layout.lion_layout_game_card_list_item);
    }

    @Override
    public void bindView(Context mContext, int position, View itemView) {
        GameCard item = items.get(position);
        GameCardGridViewHolder holder;
        // A view with no tag was just inflated, so its text view is found and cached now.
        // Otherwise the holder from an earlier bind is reused.
        if (itemView.getTag() == null) {
            holder = new GameCardGridViewHolder();
            itemView.setTag(holder);

            holder.typeView = (TextView) itemView.findViewById(R.id.lion_layout_game_card_type);
        } else {
            holder = (GameCardGridViewHolder) itemView.getTag();
        }

        holder.typeView.setText(item.name);
    }

    private class GameCardGridViewHolder {

        TextView typeView;

    }


}
