/*
 * Lets the user attach up to three photos to a comment or reply. Photos arrive through
 * DataChangeManager, which this fragment joins in initData and leaves in onRelease. Each
 * onDataChanged appends the photos to photoList and rebuilds the strip. refreshPhotoViews draws
 * one item per photo up to three, an add button while fewer than three are shown, and a count
 * label.
 */
package com.garnorio.ccpay.photo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.bean.PhotoInfo;
import com.garnorio.ccpay.core.ImageLoader;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.ccpay.device.util.CommunityNavigator;
import com.garnorio.ccpay.observer.DataChangeManager;
import com.garnorio.ccpay.observer.DataChangeManager.DataChangeListener;
import com.garnorio.ccpay.ui.base.HandlerFragment;
import com.garnorio.pay.sdk.community.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 评论或者回复资料时选择图片
 */
public class PhotoSelectFragment extends HandlerFragment implements
        DataChangeListener {

    /** 存放图片内容的容器 */
    private ViewGroup photoContainer;
    /** 显示图片的容量和总数量的空间 */
    private TextView photoCountView;

    /**
     * Created in initData, so isEmpty and refreshPhotoViews need initData to have run first.
     */
    List<PhotoInfo> photoList;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_fragment_reply_photo;
    }

    @Override
    protected void initContentView(View v) {
        photoContainer = (ViewGroup) v.findViewById(R.id.lion_fragment_reply_photo_content);
        photoCountView = (TextView) v.findViewById(R.id.lion_fragment_reply_photo_num);
    }

    @Override
    protected void initData() {
        super.initData();
        // The list must exist before registering, because every onDataChanged call appends to it.
        photoList = new ArrayList<>();
        DataChangeManager.getInstance().addListener(this);
        refreshPhotoViews();
    }

    @Override
    public void onDataChanged(PhotoInfo... dataChanges) {
        // Photos are appended with no limit; only the first three are drawn, but getPhotos and
        // openPhotoChoice see the whole list.
        photoList.addAll(Arrays.asList(dataChanges));
        refreshPhotoViews();
    }

    final void refreshPhotoViews() {
        photoContainer.removeAllViews();
        int photoLen = photoList.size();
        // Caps the drawn count at three. With 5 photos, 3 items are drawn, no add button appears
        // and the label reads (3/3); with 2, two items and the add button appear and the label
        // reads (2/3).
        if (photoLen > 3) {
            photoLen = 3;
        }
        for (int i = 0; i < photoLen; i++) {
            PhotoInfo bean = photoList.get(i);
            addPhotoView(bean);
        }

        if (photoLen < 3) {
            addAddPhotoButton();
        }

        //设置值
        photoCountView.setText(String.format("(%s/3)", photoLen));

    }

    public boolean isEmpty() {
        return photoList.isEmpty();
    }

    private void addPhotoView(PhotoInfo bean) {
        ViewGroup itemView = (ViewGroup) ViewInflater.inflate(activity, R.layout.lion_fragment_reply_photo_item);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.lion_fragment_reply_photo_item_icon);
        ImageLoader.displayImage(bean.uri, imageView, ImageLoader.getDefaultOptions(), null);
        // Each item gets a click listener bound to its own PhotoInfo.
        itemView.setOnClickListener(new PhotoDeleteListener(this, bean));
        photoContainer.addView(itemView);
    }

    private void addAddPhotoButton() {
        ViewGroup itemView = (ViewGroup) ViewInflater.inflate(activity, R.layout.lion_fragment_reply_photo_item_add);
        itemView.setOnClickListener(new PhotoAddListener(this));
        photoContainer.addView(itemView);
    }

    public void openPhotoChoice() {
        // Passes the current photo count, including any photos beyond the three that are drawn.
        CommunityNavigator.openChoicePhotoList(activity, photoList.size());
    }

    public List<PhotoInfo> getPhotos() {
        return photoList;
    }

    public void clear() {
        if (photoList != null) {
            photoList.clear();
        }
        refreshPhotoViews();
    }

    @Override
    protected void onRelease() {
        DataChangeManager.getInstance().removeListener(this);
        if (photoContainer != null) {
            photoContainer.removeAllViews();
            photoContainer = null;
        }
        photoCountView = null;
        if (photoList != null) {
            photoList.clear();
            photoList = null;
        }
    }
}
