package com.garnorio.ccpay.widget.reply;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garnorio.ccpay.device.link.LinkAction;
import com.garnorio.ccpay.device.link.LinkParser;
import com.garnorio.ccpay.device.link.LinkSpan;
import com.garnorio.ccpay.reply.ClickSpanMovementMethod;
import com.garnorio.ccpay.widget.reply.emoji.EmojiManager;
import com.garnorio.ccpay.widget.reply.emoji.EmojiSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * CN: 帖子、评论、回复的正文：链接标签显示为可点击的链接，"[*$表情名*$]" 显示为表情图
 */
public class PostContentView extends TextView {

    /** 表情文本的格式：[*$emoji_wx*$] */
    private static final Pattern EMOJI_PATTERN = Pattern.compile("\\[\\*\\$(.+?)\\*\\$\\]");
    /** 链接颜色 */
    private static final int LINK_COLOR = 0xff0090ff;

    public PostContentView(Context context) {
        super(context);
    }

    public PostContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * CN: 设置帖子内容：解析链接标签和表情；full 为 false 时最多显示 maxLines 行
     */
    public void setContent(String content, boolean full, int maxLines) {
        List<LinkAction> links = new ArrayList<>();
        String text = LinkParser.extractLinks(content, links);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (LinkAction link : links) {
            builder.setSpan(new LinkSpan(getContext(), link, LINK_COLOR, false), link.start, link.end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (full) {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        } else {
            setMaxLines(maxLines);
            setEllipsize(TextUtils.TruncateAt.END);
        }
        setContent(builder);
    }

    /**
     * CN: 设置已排好版的内容（如楼层回复里带用户名的文本），其中的表情文本换成表情图
     */
    public void setContent(CharSequence content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        setEmojiSpans(getContext(), builder, getEmojiSize(this));
        setText(builder);
        // 用户名、链接可点击；按下用户名时设置 tag，供条目点击事件判断
        setMovementMethod(ClickSpanMovementMethod.getInstance());
    }

    /**
     * CN: 把文本中的 "[*$表情名*$]" 换成表情图（文本不变，只加 EmojiSpan），未知的表情名保持文本
     */
    public static void setEmojiSpans(Context context, Spannable text, int size) {
        Matcher matcher = EMOJI_PATTERN.matcher(text);
        while (matcher.find()) {
            int resId = EmojiManager.getInstance().getResId(matcher.group(1));
            if (resId != 0) {
                Drawable drawable = context.getResources().getDrawable(resId);
                drawable.setBounds(0, 0, size, size);
                text.setSpan(new EmojiSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * CN: 表情图的边长：略大于字号
     */
    static int getEmojiSize(TextView view) {
        return (int) (view.getTextSize() * 1.3f);
    }
}
