package com.garnorio.ccpay.widget.reply.emoji;

import com.garnorio.ccpay.bean.EmojiBean;

/**
 * Every page contains unnamed blank slots and the "emoji_delete" entry, so implementations should
 * expect both.
 */
public interface EmojiSelectListener {
    void onEmojiSelected(EmojiBean emoji);
}
