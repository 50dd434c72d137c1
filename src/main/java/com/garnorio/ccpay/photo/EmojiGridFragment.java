/*
 * Shows one page of emoji in a grid. setEmojiList must be called before the view is built, because
 * initContentView creates the adapter from emojiList. Clicks go through EmojiItemClickListener to
 * replyCallback, and onRelease detaches the adapter and clears the list.
 */
package com.garnorio.ccpay.photo;

import android.view.View;
import android.widget.GridView;

import com.garnorio.ccpay.adapter.EmojiAdapter;
import com.garnorio.ccpay.bean.EmojiBean;
import com.garnorio.ccpay.ui.base.HandlerFragment;
import com.garnorio.ccpay.widget.reply.emoji.EmojiSelectListener;
import com.garnorio.pay.sdk.community.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情列表
 */
public class EmojiGridFragment extends HandlerFragment {

    private GridView gridView;
    private EmojiAdapter emojiAdapter;
    /**
     * Package-visible so EmojiItemClickListener can look up a clicked item by position.
     */
    List<EmojiBean> emojiList;
    EmojiSelectListener replyCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_fragment_reply_emoji_gridview;
    }

    @Override
    protected void initContentView(View v) {
        gridView = (GridView) v.findViewById(R.id.lion_fragment_reply_emoji_gridview);
        emojiAdapter = new EmojiAdapter(activity, emojiList);
        gridView.setAdapter(emojiAdapter);
        gridView.setOnItemClickListener(new EmojiItemClickListener(this));
    }

    /**
     * 设置表情列表数据
     */
    public void setEmojiList(List<EmojiBean> emojiList) {
        // Copies the given list, so clearing it in onRelease leaves the caller's page untouched.
        this.emojiList = new ArrayList<>();
        this.emojiList.addAll(emojiList);
    }

    public void setReplyCallback(EmojiSelectListener replyCallback) {
        this.replyCallback = replyCallback;
    }

    @Override
    protected void onRelease() {
        if (gridView != null) {
            // The adapter is detached from the grid before the adapter and the list are cleared.
            gridView.setAdapter(null);
            gridView = null;
        }
        if (emojiAdapter != null) {
            emojiAdapter.clear();
            emojiAdapter = null;
        }
        if (emojiList != null) {
            emojiList.clear();
            emojiList = null;
        }
    }
}
