/*
 * Hosts the reply input bar: a text box, a send view, and two panels, a photo picker and an emoji
 * pager, that share one container. Panel positions are 0 for photos, 1 for emoji and -1 for none.
 * Button taps, touches on the input area, the back key and new photos all change the current item,
 * and setSelection shows or hides the matching child fragment, button state and action area.
 * onReply, getReplyUserSpan and canReply are delegated to commentAction. Chosen emoji and clicked
 * users go to whichever edit text contentEditText currently points at.
 */
package com.garnorio.ccpay.photo;

import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garnorio.ccpay.bean.CommentReply;
import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.bean.EmojiBean;
import com.garnorio.ccpay.bean.PhotoInfo;
import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.ccpay.core.KeyboardUtil;
import com.garnorio.ccpay.reply.ReplyHost;
import com.garnorio.ccpay.reply.ReplyUserSpan;
import com.garnorio.ccpay.reply.UserClickListener;
import com.garnorio.ccpay.observer.DataChangeManager;
import com.garnorio.ccpay.observer.DataChangeManager.DataChangeListener;
import com.garnorio.ccpay.ui.base.HandlerFragment;
import com.garnorio.ccpay.ui.base.TabFragment;
import com.garnorio.ccpay.widget.reply.FitInputLayout;
import com.garnorio.ccpay.widget.reply.ReplyContentEditText;
import com.garnorio.ccpay.widget.reply.ReplySendView;
import com.garnorio.ccpay.widget.reply.emoji.EmojiSelectListener;
import com.garnorio.pay.sdk.community.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论，回复
 */
public class ReplyFragment extends TabFragment implements DataChangeListener,
        ReplyHost, UserClickListener, FitInputLayout.OnFitInputLayoutTouchAction, ReplySendView.OnReplyImgAction,
        EmojiSelectListener {

    /** 回复评论的内容 */
    private ReplyContentEditText contentEditText;
    /** 选择图片 */
    private PhotoSelectFragment photoFragment;
    /** 选择Emoji */
    private EmojiPagerFragment emojiFragment;
    /** 输入框的布局的容器 */
    private ViewGroup bottomLayout;
    /** 选择图片 */
    private ImageView photoButton;
    /** 选择Emoji */
    private ImageView emojiButton;
    /** 发送按钮 */
    private ReplySendView sendView;
    /** 主题 */
    private String subjectId;

    private FitInputLayout fitInputLayout;
    /**
     * onReply, getReplyUserSpan and canReply pass to this host; when it is unset they do nothing,
     * return null and return false.
     */
    private ReplyHost commentAction;
    private ViewGroup auxActionLayout;
    /**
     * Read only in initContentView, so setHasNoPhotoAction must be called before the view is
     * built.
     */
    private boolean hasNoPhotoAction;

    /**
     * Attached to the original edit text; it closes any open panel on touch.
     */
    private View.OnTouchListener touchListener = new ReplyTouchListener(this);

    @Override
    protected int getLayoutId() {
        return R.layout.lion_fragment_reply;
    }

    @Override
    public void initFragments() {
        // Both panels are created here and added, hidden, to the same container; setSelection
        // later shows one of them.
        photoFragment = new PhotoSelectFragment();
        emojiFragment = new EmojiPagerFragment();
        // Emoji picks from every page come back to onEmojiSelected.
        emojiFragment.setReplyCallback(this);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.lion_layout_framelayout, photoFragment);
        transaction.add(R.id.lion_layout_framelayout, emojiFragment);
        transaction.hide(photoFragment);
        transaction.hide(emojiFragment);
        // commit() is asynchronous, so the children are attached on a later main-thread pass, not
        // when it returns.
        transaction.commit();
    }

    @Override
    protected void initContentView(View v) {
        super.initContentView(v);
        fitInputLayout = (FitInputLayout) v.findViewById(R.id.lion_layout_fit_input_layout);
        fitInputLayout.setOnFitInputLayoutTouchAction(this);

        bottomLayout = (ViewGroup) v.findViewById(R.id.lion_fragment_reply_bottom_layout);
        photoButton = (ImageView) v.findViewById(R.id.lion_fragment_reply_photo);
        emojiButton = (ImageView) v.findViewById(R.id.lion_fragment_reply_emoji);
        photoButton.setOnClickListener(this);
        emojiButton.setOnClickListener(this);

        auxActionLayout = (ViewGroup) v.findViewById(R.id.lion_fragment_reply_aux_action);
        // The action area stays hidden until a panel is selected.
        setAuxActionVisible(false);

        contentEditText = (ReplyContentEditText) v.findViewById(R.id.lion_fragment_reply_content);
        contentEditText.setOnTouchListener(touchListener);

        sendView = (ReplySendView) v.findViewById(R.id.lion_fragment_reply_send);
        sendView.setOnReplyCommentAction(this);
        sendView.setOnReplyImgAction(this);

        // This hides only the photo button; the photo panel is still added, and onDataChanged can
        // still ask for position 0.
        if (hasNoPhotoAction) {
            InputUtils.setButtonVisibility(photoButton, View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // sendView receives the edit text and the subject id as they stand now, so setSubjectId
        // must come before initData.
        sendView.setReplyContentEditText(contentEditText);
        sendView.setSubjectId(subjectId);
        DataChangeManager.getInstance().addListener(this);
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setHasNoPhotoAction(boolean hasNoPhotoAction) {
        this.hasNoPhotoAction = hasNoPhotoAction;
    }

    @Override
    protected void setSelection(int position, boolean isSelected) {
        // Position 0 maps to the photo button and panel, and 1 to the emoji ones; for -1 or any
        // other position, no panel or button changes and only the action area below is affected.
        View selectButton = null;
        HandlerFragment focusFragment = null;
        if (position == 0) {
            selectButton = photoButton;
            focusFragment = photoFragment;
        } else if (1 == position) {
            selectButton = emojiButton;
            focusFragment = emojiFragment;
        }
        if (focusFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (isSelected) {
                transaction.show(focusFragment);
                setAuxActionVisible(true);
            } else {
                transaction.hide(focusFragment);
            }
            transaction.commit();
        }

        if (selectButton != null) {
            selectButton.setSelected(isSelected);
        }

        // This last call decides the action area: it is hidden only when position -1 is selected.
        // So (0, true) shows it, (-1, true) hides it, and (1, false) leaves it shown.
        setAuxActionVisible(!(isSelected && position == -1));
    }

    @Override
    public void onClick(View v) {
        // Taps are compared against the current button fields, so after setContentEditText swaps
        // in a new emoji button, taps on that button open position 1.
        if (v.equals(photoButton)) {
            toggleTab(v, 0);
        } else if (v.equals(emojiButton)) {
            toggleTab(v, 1);
        }
    }

    @Override
    public void onFitInputLayoutTouch() {
        // 隐藏所有页
        setCurrentItem(-1);
        // 隐藏键盘
        KeyboardUtil.hideKeyboard(activity, contentEditText);
    }

    /**
     * 选中表情
     */
    @Override
    public void onEmojiSelected(EmojiBean emojiBean) {
        String emojiText = emojiBean.name;
        if (!TextUtils.isEmpty(emojiText)) {
            // 设置focus
            if (!contentEditText.isFocused()) {
                contentEditText.requestFocus();
            }
            // Any name containing "del" acts as backspace: a DEL key-down and key-up are sent to
            // the edit text, and nothing is sent when the text is already empty.
            if (emojiText.contains("del")) {
                // 需要处理删除
                if (contentEditText.getText().length() != 0) {
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    contentEditText.dispatchKeyEvent(event);
                    event = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                    contentEditText.dispatchKeyEvent(event);
                }
            } else {
                if (activity != null) {
                    // Wraps the name before it goes to setEmojiText, e.g. smile becomes
                    // [*$smile*$]; the wrapping is skipped when the fragment has no activity.
                    emojiText = String.format("[*$%s*$]", emojiText);
                }
                if (contentEditText != null) {
                    contentEditText.setEmojiText(emojiText);
                }
            }
        }
    }

    private void toggleTab(View v, int position) {
        // 隐藏键盘
        KeyboardUtil.hideKeyboard(activity, contentEditText);
        // 改变按钮选中状态
        v.setSelected(!v.isSelected());
        // The button's new selected state picks the panel: tapping an unselected button opens its
        // position, and tapping it again closes all panels with -1.
        if (v.isSelected()) {
            setCurrentItem(position);
        } else {
            setCurrentItem(-1);
        }
    }

    @Override
    public void onDataChanged(PhotoInfo... photos) {
        if (photoFragment != null) {
            // Both this fragment and the photo panel listen to DataChangeManager, so the photo
            // list may or may not already hold these photos; checking photos.length as well
            // switches to the photo panel either way.
            if (!photoFragment.isEmpty() || photos.length > 0) {
                setCurrentItem(0);
            }
        }
    }

    /**
     * 改变动作面板的显示和隐藏
     */
    private void setAuxActionVisible(boolean visible) {
        if (auxActionLayout != null) {
            auxActionLayout.setVisibility((visible ? View.VISIBLE : View.GONE));
        }
    }

    /**
     * 重新设置文本回复的输入框和发送按钮
     */
    public void setContentEditText(ReplyContentEditText focusEditText) {
        // Hides this fragment's own input and send view and points contentEditText at the external
        // box, so later emoji input, keyboard hiding and reply-user calls go there; the touch
        // listener is not moved to it.
        if (contentEditText != null) {
            contentEditText.setVisibility(View.INVISIBLE);
        }
        if (sendView != null) {
            sendView.setVisibility(View.INVISIBLE);
        }

        // The fit layout is pinned to the top and stops reporting touches, so touching it no
        // longer closes the panels.
        fitInputLayout.setGravity(Gravity.TOP);
        fitInputLayout.setOnFitInputLayoutTouchAction(null);
        fitInputLayout.reset();

        contentEditText = focusEditText;
    }

    /**
     * 重新设置文本回复的输入框和表情按钮
     */
    public void setContentEditText(ReplyContentEditText focusEditText, ImageView focusImageView) {
        bottomLayout.setVisibility(View.GONE);

        fitInputLayout.setGravity(Gravity.TOP);
        fitInputLayout.setOnFitInputLayoutTouchAction(null);
        fitInputLayout.reset();

        contentEditText = focusEditText;
        // The external image view takes over the emoji button's id and click handling, so onClick
        // sends its taps to position 1.
        focusImageView.setId(emojiButton.getId());
        emojiButton = focusImageView;
        emojiButton.setOnClickListener(this);
    }

    /**
     * 隐藏底部的表情面板
     */
    public void hideEmojiPanel() {
        setCurrentItem(-1);
    }

    /**
     * 关闭键盘
     */
    public void hideKeyboard() {
        KeyboardUtil.hideKeyboard(activity, contentEditText);
    }

    @Override
    public void onUserClick(String commentId, String userId, String userName) {
        if (contentEditText != null) {
            contentEditText.setReplyUser(commentId, userId, userName);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes an open panel and is consumed; only when no panel is open does it fall
        // through to the superclass.
        if (getCurrentItem() >= 0) {
            setCurrentItem(-1);
            return true;
        }

        return super.onBackPressed();
    }

    @Override
    public void onReply(CommentBean comment, CommentReply replyBean) {
        if (commentAction != null) {
            commentAction.onReply(comment, replyBean);
        }
    }

    public void setOnReplyCommentAction(ReplyHost commentAction) {
        this.commentAction = commentAction;
    }

    @Override
    public ReplyUserSpan getReplyUserSpan() {
        return commentAction != null ? commentAction.getReplyUserSpan() : null;
    }

    @Override
    public boolean canReply() {
        return commentAction != null ? commentAction.canReply() : false;
    }

    /**
     * 返回图片路径列表
     */
    @Override
    public List<String> getImagePaths() {
        List<String> imagePaths = new ArrayList<>();
        if (photoFragment != null) {
            List<PhotoInfo> photoBeans = photoFragment.getPhotos();
            if (photoBeans != null) {
                for (PhotoInfo bean : photoBeans) {
                    // Type 1 entries hold a uri, and its scheme-specific part (the text after the
                    // scheme's colon, without any fragment) is used as the path; other types use
                    // bean.path directly. Every photo in the list is included, not only the three
                    // that are drawn.
                    if (1 == bean.type) {
                        imagePaths.add(Uri.parse(bean.uri).getSchemeSpecificPart());
                    } else {
                        imagePaths.add(bean.path);
                    }
                }
            }
        }
        return imagePaths;
    }

    public void clearPhotos() {
        if (photoFragment != null) {
            photoFragment.clear();
        }
    }

    @Override
    protected void releaseFragments() {
        // 注销监听
        DataChangeManager.getInstance().removeListener(this);

        commentAction = null;

        if (fitInputLayout != null) {
            fitInputLayout.setOnFitInputLayoutTouchAction(null);
            fitInputLayout.removeAllViews();
            fitInputLayout = null;
        }

        if (bottomLayout != null) {
            bottomLayout.removeAllViews();
            bottomLayout = null;
        }
        if (photoButton != null) {
            photoButton.setOnClickListener(null);
            photoButton = null;
        }
        if (emojiButton != null) {
            emojiButton.setOnClickListener(null);
            emojiButton = null;
        }
        if (contentEditText != null) {
            contentEditText.setOnTouchListener(null);
            contentEditText = null;
        }
        if (sendView != null) {
            sendView.setOnReplyCommentAction(null);
            sendView = null;
        }

        if (auxActionLayout != null) {
            auxActionLayout.removeAllViews();
            auxActionLayout = null;
        }

        photoFragment = null;

        if (emojiFragment != null) {
            // Detaching the callback stops emoji picks from reaching this released fragment.
            emojiFragment.setReplyCallback(null);
            emojiFragment = null;
        }

        subjectId = null;
    }
}
