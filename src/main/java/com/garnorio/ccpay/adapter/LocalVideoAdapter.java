/*
 * Lists local recordings with a thumbnail from the app cache directory and a per-row menu, of
 * which at most one is open at a time, tracked by selectedPosition. Missing thumbnails are
 * requested through the ThumbnailLoader unless paused is set, and each row's clicks go to small
 * listeners that call LocalVideoListener for upload, preview, delete and menu selection.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.app.VideoRecordListActivity;
import com.garnorio.ccpay.bean.LocalVideoInfo;
import com.garnorio.ccpay.core.ImageLoader;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.ccpay.sdk.R;

import java.io.File;
import java.util.List;

public class LocalVideoAdapter extends BaseDataAdapter<LocalVideoInfo> {

    LocalVideoListener listener;

    /**
     * A value of -1 means no row's menu is open; ItemToggleClickListener and resetMenu change it.
     */
    int selectedPosition = -1;

    private VideoRecordListActivity.ThumbnailLoader downloadCallback;

    public LocalVideoAdapter(Context context, List<LocalVideoInfo> items, LocalVideoListener listener, VideoRecordListActivity.ThumbnailLoader downloadCallback) {
        super(context, items);
        this.listener = listener;
        this.downloadCallback = downloadCallback;
    }

    @Override
    public View createView(Context context, int position, View parent) {
        return ViewInflater.inflate(mContext, R.layout.lion_activity_user_local_video_item);
    }

    @Override
    public void bindView(Context context, final int position, View convertView) {

        // 当前对应的数据对象
        final LocalVideoInfo localVideoInfo = items.get(position);

        ImageView iconView = (ImageView) convertView.findViewById(R.id.lion_activity_user_local_video_item_icon);

        TextView nameView = (TextView) convertView.findViewById(R.id.lion_activity_user_local_video_item_name);
        TextView descView = (TextView) convertView.findViewById(R.id.lion_activity_user_local_video_item_desc);
        ImageView arrowView = (ImageView) convertView.findViewById(R.id.lion_activity_user_local_video_item_arrow);
        TextView postView = (TextView) convertView.findViewById(R.id.lion_activity_user_local_video_item_post);

        nameView.setText(localVideoInfo.name);
        descView.setText(localVideoInfo.detail);

        iconView.setTag(position);
        // The view and position are stored on the item handed to loadThumbnail, so the loader
        // receives the row's current icon view along with it.
        localVideoInfo.iconView = iconView;
        localVideoInfo.position = position;
        File iconFile = new File(mContext.getCacheDir(), localVideoInfo.thumbFileName);
        // A missing file is only requested, not waited for; the display call below still runs on a
        // path that does not exist yet.
        if (!iconFile.exists()) {
            if (!paused) {
                downloadCallback.loadThumbnail(localVideoInfo);
            }
        }
        // Uri.decode turns the percent escapes from fromFile back into plain characters, e.g. a
        // file named a b.jpg gives a URI ending in a b.jpg rather than a%20b.jpg.
        ImageLoader.displayImage(Uri.decode(Uri.fromFile(iconFile).toString()), iconView, ImageLoader.getDefaultOptions(), null);

        View menuView = convertView.findViewById(R.id.lion_activity_user_local_video_item_menu);
        // Menu and arrow state are set on every bind, so a recycled row never keeps another
        // position's open menu.
        menuView.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        arrowView.setSelected(selectedPosition == position);


        convertView.findViewById(R.id.lion_activity_user_local_video_item_content)
                .setOnClickListener(new ItemToggleClickListener(this, position));


        postView.setOnClickListener(new UploadClickListener(this, localVideoInfo));

        iconView.setOnClickListener(new PreviewClickListener(this, localVideoInfo));

        menuView.setOnClickListener(new MenuDeleteClickListener(this, localVideoInfo));
    }

    @Override
    public boolean resetMenu() {
        boolean changed = false;
        if (selectedPosition != -1) {
            selectedPosition = -1;
            notifyDataSetChanged();
            changed = true;
        }
        return changed;
    }


    public interface LocalVideoListener {
        // 上传视频
        void onUpload(LocalVideoInfo localVideoInfo);
        // 删除视频
        void onDelete(LocalVideoInfo localVideoInfo);

        // 打开预览
        void onPreview(LocalVideoInfo localVideoInfo);

        // 显示菜单
        void onItemSelected(int pos);
    }
}
