/*
 * Reports a click on a reply row's body as a click on its replier. If the clicked view has a
 * non-null tag, the tag is cleared and that one callback is skipped.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.CommentReply;

class FloorItemClickListener implements View.OnClickListener {
    final FloorAdapter adapter;
    final CommentReply floor;

    FloorItemClickListener(FloorAdapter adapter, CommentReply floor) {
        this.adapter = adapter;
        this.floor = floor;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            v.setTag(null);
        } else {
            if (adapter.listener != null) {
                adapter.listener.onUserClick(floor.commentId, floor.userId, floor.userName);
            }
        }
    }
}
