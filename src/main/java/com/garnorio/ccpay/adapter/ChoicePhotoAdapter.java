/*
 * Photo picker grid adapter with two row kinds: position 0 is a camera tile with its own layout,
 * and every later position shows the photo from items at that same index. Photos load
 * asynchronously through ImageLoader with an optional selection tick, and each tile's click is
 * reported by position to the ChoicePhotoListener.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.bean.PhotoInfo;
import com.garnorio.ccpay.core.ImageLoader;
import com.garnorio.ccpay.core.ViewInflater;

import java.util.List;

/**
 * 选择照片列表中的适配器
 */
public class ChoicePhotoAdapter extends BaseDataAdapter<PhotoInfo> {

    /**
     * Package visible so PhotoClickListener can read it; it is null after clear, which makes
     * clicks do nothing.
     */
    ChoicePhotoListener listener;
    // 是否显示选择按钮
    private boolean showCheck = true;

    public ChoicePhotoAdapter(Context context, List<PhotoInfo> items, ChoicePhotoListener listener) {
        super(context, items);
        this.listener = listener;
    }

    /**
     * Returns this so it can be chained after the constructor; it takes effect on the next bind.
     */
    public ChoicePhotoAdapter setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
        return this;
    }

    @Override
    public View createView(Context context, int position, View parent) {
        // 根据不同的布局类型生成不同的view
        View contentView = null;
        // With getViewTypeCount returning 2, the list recycles camera and photo rows separately,
        // so bindView never gets a camera layout for a photo position.
        switch (getItemViewType(position)) {
            case 0:
                contentView = ViewInflater.inflate(mContext, R.layout.lion_activity_choice_photo_camera);
                break;
            default:
                contentView = ViewInflater.inflate(mContext, R.layout.lion_activity_choice_photo_item);
                break;
        }
        return contentView;
    }

    @Override
    public void bindView(Context context, int position, View convertView) {

        // 根据不同的布局类型绑定数据
        switch (getItemViewType(position)) {
            // 拍照的Item无需绑定数据
            case 0:
                break;
            // 根据位置绑定数据
            default:
                bindPhoto(context, position, convertView);
                break;
        }
        convertView.setOnClickListener(new PhotoClickListener(this, position));
    }

    private void bindPhoto(Context context, final int position, View convertView) {
        // items is indexed directly by position, so the element at index 0 is never displayed.
        final PhotoInfo photoInfo = items.get(position);
        ImageView checkView = (ImageView) convertView.findViewById(R.id.lion_activity_community_choice_photo_item_check);
        if (showCheck) {
            checkView.setImageResource(R.drawable.lion_common_tick_selector);
            checkView.setVisibility(View.VISIBLE);
            checkView.setSelected(photoInfo.selected);
        }else {
            checkView.setVisibility(View.GONE);
        }

        ImageView iconView = (ImageView) convertView.findViewById(R.id.lion_activity_community_choice_photo_item_icon);
        // The tag holds the uri being requested; PhotoLoadListener compares against it so a late
        // result for a recycled view is dropped.
        iconView.setTag(photoInfo.uri);
        ImageLoader.displayImage(photoInfo.uri, iconView, ImageLoader.getDefaultOptions(), new PhotoLoadListener(this, iconView));

    }

    @Override
    public int getItemViewType(int position) {
        return position > 0 ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }


    @Override
    public void clear() {
        super.clear();
        this.listener = null;
    }

    public interface ChoicePhotoListener {
        void onPhotoClick(int position);
    }
}
