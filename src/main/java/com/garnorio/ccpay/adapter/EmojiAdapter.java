/*
 * Fills a grid of emoji cells. Each item's name is resolved to a drawable resource through the
 * EmojiManager singleton, and that drawable is shown in the cell's image view.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garnorio.ccpay.bean.EmojiBean;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.ccpay.widget.reply.emoji.EmojiManager;
import com.garnorio.pay.sdk.community.R;

import java.util.List;

/**
 * 表情适配器
 *
 */
public class EmojiAdapter extends BaseDataAdapter<EmojiBean> {

    public EmojiAdapter(Context context,
                        List<EmojiBean> items) {
        super(context, items);
    }

    @Override
    public View createView(Context mContext, int position, View itemView) {

        return ViewInflater.inflate(mContext,
                R.layout.lion_fragment_reply_emoji_item);
    }

    @Override
    public void bindView(Context mContext, int position, View itemView) {

        EmojiBean emojiInfo = items.get(position);
        ImageView emojiView = (ImageView) itemView.findViewById(R.id.lion_fragment_reply_emoji_item);

        // The image is looked up by name alone. The delete label's visibility is then set on every
        // bind and shown only for "emoji_delete", so a reused cell never keeps a stale label.
        int emojiResId = EmojiManager.getInstance()
                .getResId(emojiInfo.name);
        emojiView.setImageResource(emojiResId);
        // 删除键配上文字
        itemView.findViewById(R.id.lion_fragment_reply_emoji_item_delete)
                .setVisibility("emoji_delete".equals(emojiInfo.name) ? View.VISIBLE : View.GONE);
    }

}
