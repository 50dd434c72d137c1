package com.garnorio.ccpay.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.widget.ListView;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.adapter.LocalVideoAdapter;
import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.bean.LocalVideoInfo;
import com.garnorio.ccpay.capture.ScreenshotPaths;
import com.garnorio.ccpay.core.DateFormatUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * CN: 录屏视频列表（点击录屏通知打开）：列出视频目录里的 mp4，新的在前；
 * 点图标播放，菜单里删除，发布交给系统分享；缩略图在后台生成到缓存目录
 */
public class VideoRecordListActivity extends BaseLoadingFragmentActivity
        implements LocalVideoAdapter.LocalVideoListener {

    /**
     * CN: 缩略图不在缓存目录时由列表调用，生成后刷新列表
     */
    public interface ThumbnailLoader {
        void loadThumbnail(LocalVideoInfo info);
    }

    private ListView mListView;
    private LocalVideoAdapter mAdapter;
    private final List<LocalVideoInfo> mVideos = new ArrayList<LocalVideoInfo>();
    private final Handler mUiHandler = new Handler();
    // CN: 正在生成缩略图的文件名，避免重复生成
    private final Set<String> mLoadingThumbs = new HashSet<String>();

    @Override
    protected int getLayoutId() {
        return R.layout.lion_layout_listview;
    }

    @Override
    protected int getLoadingContentViewId() {
        return R.id.lion_layout_listview;
    }

    @Override
    protected void initTitle() {
        setTitle(com.garnorio.ccpay.sdk.R.string.lion_text_video_list);
    }

    @Override
    protected void initViews() {
        mListView = (ListView) findViewById(R.id.lion_layout_listview);
        mAdapter = new LocalVideoAdapter(this, mVideos, this, new ThumbnailLoader() {
            @Override
            public void loadThumbnail(LocalVideoInfo info) {
                startThumbnail(info);
            }
        });
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void loadData(android.content.Context context) {
        super.loadData(context);
        mVideos.clear();
        for (LocalVideoInfo info : LocalVideoInfo.listNewestFirst(ScreenshotPaths.getVideoDir(), ".mp4")) {
            String fileName = new File(info.filePath).getName();
            info.name = fileName;
            info.detail = DateFormatUtils.formatDateTime(info.createTime) + "  "
                    + Formatter.formatFileSize(this, info.fileSize);
            info.thumbFileName = fileName + ".jpg";
            mVideos.add(info);
        }
        mAdapter.notifyDataSetChanged();
        showListState();
    }

    /**
     * CN: 没有视频时显示提示
     */
    private void showListState() {
        if (mVideos.isEmpty()) {
            showMessage(getString(com.garnorio.ccpay.sdk.R.string.lion_text_video_no_data));
        } else {
            showContent();
        }
    }

    /**
     * CN: 后台取视频的一帧存为缩略图，完成后刷新列表
     */
    void startThumbnail(final LocalVideoInfo info) {
        if (!mLoadingThumbs.add(info.thumbFileName)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(info.filePath, MediaStore.Images.Thumbnails.MINI_KIND);
                if (bitmap == null) {
                    return;
                }
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(new File(getCacheDir(), info.thumbFileName));
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                } catch (IOException e) {
                    return;
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                        }
                    }
                }
                mUiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mLoadingThumbs.remove(info.thumbFileName);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    @Override
    public void onPreview(LocalVideoInfo info) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(info.filePath)), "video/mp4");
        startActivity(intent);
    }

    @Override
    public void onDelete(LocalVideoInfo info) {
        new File(info.filePath).delete();
        new File(getCacheDir(), info.thumbFileName).delete();
        mVideos.remove(info);
        mAdapter.notifyDataSetChanged();
        showListState();
    }

    @Override
    public void onUpload(LocalVideoInfo info) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/mp4");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(info.filePath)));
        startActivity(Intent.createChooser(intent, getString(com.garnorio.ccpay.sdk.R.string.lion_text_video_list)));
    }

    @Override
    public void onItemSelected(int pos) {
    }
}
