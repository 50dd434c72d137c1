/*
 * Pages through the emoji sets from EmojiManager, one EmojiGridFragment per set, hosted by the
 * child fragment manager. Each grid reports selections back here, and onEmojiSelected forwards
 * them to replyCallback, so the owner registers once for all pages. A circle indicator tracks the
 * selected page.
 */
package com.garnorio.ccpay.photo;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.garnorio.ccpay.bean.EmojiBean;
import com.garnorio.ccpay.ui.base.PagerFragment;
import com.garnorio.ccpay.view.CircleFlowIndicator.CircleFlowIndicator;
import com.garnorio.ccpay.widget.reply.emoji.EmojiManager;
import com.garnorio.ccpay.widget.reply.emoji.EmojiSelectListener;
import com.garnorio.pay.sdk.community.R;

import java.util.List;

/**
 * 选择表情
 */
public class EmojiPagerFragment extends PagerFragment implements EmojiSelectListener {

    private CircleFlowIndicator indicator;
    private EmojiSelectListener replyCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_fragment_reply_emoji;
    }

    @Override
    public FragmentManager obtainFragmentManager() {
        return this.getChildFragmentManager();
    }

    @Override
    public void initFragments() {
        // One page is added per inner list, so an empty outer list adds no pages.
        List<List<EmojiBean>> emojiPages = EmojiManager.getInstance().getEmojiPages();

        for (int i = 0; i < emojiPages.size(); i++) {
            EmojiGridFragment gridFragment = new EmojiGridFragment();
            gridFragment.setEmojiList(emojiPages.get(i));
            gridFragment.setReplyCallback(this);
            addFragment(gridFragment);
        }
    }

    @Override
    protected void initContentView(View v) {
        super.initContentView(v);

        indicator = (CircleFlowIndicator) v.findViewById(R.id.lion_fragment_reply_emoji_indicator);
        // The indicator is sized from getChildCount() after super.initContentView has run.
        indicator.setCount(getChildCount());
    }

    @Override
    protected void setSelection(int position, boolean isSelected) {
        // Only a newly selected page moves the indicator; deselection calls are ignored.
        if (isSelected)
            indicator.setSelection(position);
    }

    @Override
    public void onEmojiSelected(EmojiBean bean) {
        if (replyCallback != null) {
            replyCallback.onEmojiSelected(bean);
        }
    }

    public void setReplyCallback(EmojiSelectListener replyCallback) {
        this.replyCallback = replyCallback;
    }

    @Override
    protected void onReleasePager() {
        // Dropping replyCallback stops grids that still hold this fragment from forwarding
        // selections.
        replyCallback = null;
        indicator = null;
    }
}
