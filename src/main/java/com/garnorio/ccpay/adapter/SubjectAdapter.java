/*
 * Lists posts in three layouts chosen by each item's itemType: 1 with images, 2 with a video
 * cover, and 0 or any other value as plain text. bindView always fills the shared parts through
 * bindItemInfo, then adds images or video for types 1 and 2. It also attaches click listeners that
 * open the post or its plate. Two flags set before binding affect every row: setHideInfoPlate
 * hides the plate name, and setShowUpdateTime shows the last update time instead of the post time.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.bean.SubjectImage;
import com.garnorio.ccpay.core.ImageLoader;
import com.garnorio.ccpay.core.DateFormatUtils;
import com.garnorio.ccpay.core.CommunityTextUtils;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.ccpay.view.praise.CommunitySubjectPraiseView;
import com.garnorio.ccpay.widget.community.CommunitySubjectUserInfoLayout;
import com.garnorio.ccpay.widget.reply.PostContentView;
import com.garnorio.pay.sdk.community.R;

import java.util.List;

/**
 * 帖子内容列表
 *
 */
public class SubjectAdapter extends BaseDataAdapter<SubjectBean> {
    /**
     * When true, the plate name is INVISIBLE, so it is not shown but still takes its space.
     */
    private boolean hideInfoPlate;
    private boolean showUpdateTime;
    private boolean plateClickable;

    public SubjectAdapter(Context context, List<SubjectBean> items) {
        super(context, items);
    }

    /**
     * Flags take effect only on rows bound after the call, because nothing is redrawn here.
     */
    public void setHideInfoPlate(boolean hide) {
        hideInfoPlate = hide;
    }

    public void setShowUpdateTime(boolean showTime) {
        showUpdateTime = showTime;
    }

    @Override
    public View createView(Context context, int position, View itemView) {
        View cView;
        switch (getItemViewType(position)) {
            case 1:
                cView = ViewInflater.inflate(mContext, R.layout.lion_layout_subject_item_2);
                break;
            case 2:
                cView = ViewInflater.inflate(mContext, R.layout.lion_layout_subject_item_3);
                break;
            case 0:
            default:
                cView = ViewInflater.inflate(mContext, R.layout.lion_layout_subject_item_1);
                break;
        }
        return cView;
    }

    @Override
    public void bindView(Context context, int position, View itemView) {
        // The type from getItemViewType decides which extra binder runs. It must match the layout
        // createView inflated for the same position.
        int dataType = getItemViewType(position);
        SubjectBean item = items.get(position);
        bindItemInfo(context, item, itemView);
        if (1 == dataType) {
            bindImages(mContext, item, itemView);
        } else if (2 == dataType) {
            bindVideo(context, item, itemView);
        }
        // The whole row and its content text each get a listener that opens the same post detail.
        itemView.setOnClickListener(new SubjectItemClickListener(this, item));
    }

    public void bindItemInfo(Context context, SubjectBean data, View item) {
        CommunitySubjectUserInfoLayout userInfoLayout = (CommunitySubjectUserInfoLayout) item.findViewById(R.id.lion_layout_subject_item_customer);
        TextView subjectName = (TextView) item.findViewById(R.id.lion_layout_subject_item_title);
        PostContentView subjectContent = (PostContentView) item.findViewById(R.id.lion_layout_subject_item_content);
        TextView plateName = (TextView) item.findViewById(R.id.lion_layout_subject_item_info_plate_name);
        CommunitySubjectPraiseView praiseView = (CommunitySubjectPraiseView) item.findViewById(R.id.lion_layout_subject_item_info_like_num);
        TextView commentNum = (TextView) item.findViewById(R.id.lion_layout_subject_item_info_community_num);
        // With showUpdateTime set, the label uses lastTime; otherwise it uses createTime.
        String time = showUpdateTime ? mContext.getString(R.string.lion_text_community_update_time, DateFormatUtils.formatDateTime(data.lastTime)) : mContext.getString(R.string.lion_text_community_post_time, DateFormatUtils.formatDateTime(data.createTime));
        userInfoLayout.setCommunitySubjectUserInfo(data.user.userId, data.user.avatar, data.user.level, data.user.displayName, data.user.honorName, data.user.honorIcon, time);
        SpannableStringBuilder title = new SpannableStringBuilder();
        // Essence posts get an icon prefix of three spaces. An ImageSpan is drawn over the first
        // space, and the other two remain as a gap before the title.
        if (data.essence) {
            SpannableString spanJingTag = new SpannableString("   ");
            Drawable draJingTag = mContext.getResources().getDrawable(R.drawable.lion_icon_jing);
            // An ImageSpan drawable with no bounds would draw at zero size, so the drawable's own
            // intrinsic size is used.
            draJingTag.setBounds(0, 0, draJingTag.getIntrinsicWidth(), draJingTag.getIntrinsicHeight());
            ImageSpan icon = new ImageSpan(draJingTag, ImageSpan.ALIGN_BASELINE);
            spanJingTag.setSpan(icon, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            title.append(spanJingTag);
        }
        title.append(data.title);
        subjectName.setText(title);
        subjectContent.setContent(data.content, false, 5);
        subjectContent.setOnClickListener(new SubjectContentClickListener(this, data));
        plateName.setText(data.plate.name);
        plateName.setVisibility(hideInfoPlate ? View.INVISIBLE : View.VISIBLE);
        if (plateClickable) {
            plateName.setOnClickListener(new SubjectPlateClickListener(this, data));
        }
        praiseView.setPraiseData(data.subjectId, data.praiseCount, data.praised, data);
        commentNum.setText(CommunityTextUtils.formatCount(data.commentCount, 999));
    }

    public void bindImages(Context context, SubjectBean data, View item) {
        List<SubjectImage> list = data.images;
        // data.images must be non-null for items bound with images.
        int num = list.size();
        ViewGroup llImages = (ViewGroup) item.findViewById(R.id.lion_layout_subject_item_imgs);
        // Images fill the slots in order. Slots beyond the image count become INVISIBLE, so 3
        // slots and 2 images leave slot 2 blank but still sized. Images beyond the slot count are
        // not shown.
        for (int i = 0; i < llImages.getChildCount(); i++) {
            ImageView imageView = (ImageView) llImages.getChildAt(i);
            if (i >= num) {
                imageView.setVisibility(View.INVISIBLE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                SubjectImage subjectImage = list.get(i);
                ImageLoader.displayImage(subjectImage.imageUrl, imageView, ImageLoader.getDefaultOptions(), null);
            }
        }
    }

    public void bindVideo(Context context, SubjectBean data, View item) {
        ImageView video = (ImageView) item.findViewById(R.id.lion_layout_subject_item_video);
        ImageLoader.displayImage(data.videoCover, video, ImageLoader.getDefaultOptions(), null);
    }

    /**
     * Each item's itemType is returned unchanged, and Android list views need it to lie in 0 to 2,
     * the range set by getViewTypeCount.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).itemType;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }
}
