package com.garnorio.ccpay.widget.reply;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.garnorio.ccpay.reply.ReplyUserSpan;
import com.garnorio.ccpay.widget.reply.emoji.EmojiSpan;
import com.garnorio.pay.sdk.community.R;

/**
 * CN: 评论、回复的输入框：插入表情（"[*$表情名*$]" 显示为表情图），回复某人时在开头加上“回复 昵称：”
 */
public class ReplyContentEditText extends EditText {

    /** 被回复用户名的颜色 */
    private static final int USER_COLOR = 0xff0090ff;

    public ReplyContentEditText(Context context) {
        super(context);
    }

    public ReplyContentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * CN: 在光标处插入表情文本（如 "[*$emoji_wx*$]"），显示为表情图
     */
    public void setEmojiText(String emojiText) {
        SpannableStringBuilder emoji = new SpannableStringBuilder(emojiText);
        PostContentView.setEmojiSpans(getContext(), emoji, PostContentView.getEmojiSize(this));
        Editable text = getText();
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), emoji);
    }

    /**
     * CN: 回复某条评论下的某个用户：开头换成“回复 昵称：”，其 ReplyUserSpan 带评论 id 和用户 id
     */
    public void setReplyUser(String commentId, String userId, String userName) {
        Editable text = getText();
        for (ReplyUserSpan old : text.getSpans(0, text.length(), ReplyUserSpan.class)) {
            int start = text.getSpanStart(old);
            int end = text.getSpanEnd(old);
            text.removeSpan(old);
            text.delete(start, end);
        }
        SpannableString prefix = new SpannableString(getContext().getString(R.string.lion_text_community_reply_user, userName));
        prefix.setSpan(new ReplyUserSpan(commentId, userId, userName, USER_COLOR, getTextSize()), 0, prefix.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.insert(0, prefix);
        requestFocus();
        setSelection(text.length());
    }

    /**
     * CN: 当前的回复对象；没有回复某人（或前缀已删掉）时为 null
     */
    public ReplyUserSpan getReplyUserSpan() {
        Editable text = getText();
        ReplyUserSpan[] spans = text.getSpans(0, text.length(), ReplyUserSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }

    /**
     * CN: 要发送的内容：去掉“回复 昵称：”前缀，表情保持 "[*$表情名*$]" 文本
     */
    public String getContent() {
        Editable text = getText();
        ReplyUserSpan span = getReplyUserSpan();
        if (span == null) {
            return text.toString();
        }
        return text.subSequence(0, text.getSpanStart(span)).toString()
                + text.subSequence(text.getSpanEnd(span), text.length()).toString();
    }

    /**
     * CN: 删除键：光标前是表情或回复前缀时整体删除
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && getSelectionStart() == getSelectionEnd()) {
            Editable text = getText();
            int cursor = getSelectionStart();
            Object[] spans = text.getSpans(cursor, cursor, Object.class);
            for (Object span : spans) {
                if ((span instanceof EmojiSpan || span instanceof ReplyUserSpan) && text.getSpanEnd(span) == cursor) {
                    int start = text.getSpanStart(span);
                    text.removeSpan(span);
                    text.delete(start, cursor);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
