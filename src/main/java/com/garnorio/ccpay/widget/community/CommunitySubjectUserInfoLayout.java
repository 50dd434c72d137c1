package com.garnorio.ccpay.widget.community;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.core.ImageLoader;
import com.garnorio.pay.sdk.community.R;

/**
 * CN: 帖子作者信息：头像、昵称、等级和头衔、认证图标、时间
 */
public class CommunitySubjectUserInfoLayout extends LinearLayout {

    private ImageView avatarView;
    private TextView nameView;
    private TextView levelView;
    private ImageView honorIconView;
    private TextView timeView;

    public CommunitySubjectUserInfoLayout(Context context) {
        super(context);
        init(context);
    }

    public CommunitySubjectUserInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.lion_layout_customer_info, this, true);
        avatarView = (ImageView) findViewById(R.id.lion_layout_subject_item_customer_icon);
        nameView = (TextView) findViewById(R.id.lion_layout_customer_info_item_name);
        levelView = (TextView) findViewById(R.id.lion_layout_customer_info_item_lv);
        honorIconView = (ImageView) findViewById(R.id.lion_layout_customer_info_item_auth);
        timeView = (TextView) findViewById(R.id.lion_layout_subject_item_customer_time);
    }

    /**
     * CN: 显示作者信息；头衔跟在等级后面，没有认证图标时隐藏
     */
    public void setCommunitySubjectUserInfo(String userId, String avatar, int level, String displayName,
                                            String honorName, String honorIcon, String timeText) {
        ImageLoader.displayImage(avatar, avatarView, ImageLoader.getDefaultOptions(), null);
        nameView.setText(displayName);
        String levelText = getContext().getString(R.string.lion_text_community_user_level, level);
        levelView.setText(TextUtils.isEmpty(honorName) ? levelText : levelText + " " + honorName);
        if (TextUtils.isEmpty(honorIcon)) {
            honorIconView.setVisibility(View.GONE);
        } else {
            honorIconView.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(honorIcon, honorIconView, ImageLoader.getDefaultOptions(), null);
        }
        timeView.setText(timeText);
    }
}
