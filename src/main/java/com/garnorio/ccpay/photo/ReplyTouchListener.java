/*
 * Touch hook that ReplyFragment attaches to its original edit text.
 */
package com.garnorio.ccpay.photo;

import android.view.MotionEvent;
import android.view.View;

class ReplyTouchListener implements View.OnTouchListener {

    private final ReplyFragment replyFragment;

    ReplyTouchListener(ReplyFragment replyFragment) {
        this.replyFragment = replyFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 触摸文本编辑框时收起表情和选择图片面板
        replyFragment.setCurrentItem(-1);
        // Returning false leaves the touch unconsumed, so the edit text still handles it as usual.
        return false;
    }
}
