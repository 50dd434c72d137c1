/*
 * Turns a grid click into an emoji selection for EmojiGridFragment.
 */
package com.garnorio.ccpay.photo;

import android.view.View;
import android.widget.AdapterView;

import com.garnorio.ccpay.bean.EmojiBean;

/**
 * Emoji点击监听
 */
class EmojiItemClickListener implements AdapterView.OnItemClickListener {
    private final EmojiGridFragment emojiFragment;

    EmojiItemClickListener(EmojiGridFragment emojiGridFragment) {
        this.emojiFragment = emojiGridFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes emojiList directly, which works because the grid's adapter was
        // built from that same list; nothing is sent when replyCallback is null.
        EmojiBean emojiBean = emojiFragment.emojiList.get(position);
        if (emojiFragment.replyCallback != null) {
            emojiFragment.replyCallback.onEmojiSelected(emojiBean);
        }
    }
}
