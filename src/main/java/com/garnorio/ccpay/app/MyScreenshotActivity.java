package com.garnorio.ccpay.app;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ListView;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.adapter.ScreenShotAdapter;
import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.bean.LocalVideoInfo;
import com.garnorio.ccpay.capture.ScreenshotPaths;
import com.garnorio.ccpay.device.util.AccountNavigator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * CN: 游戏截图列表（点击截屏通知打开）：列出截图目录里的截图，新的在前；
 * 每项可查看详情（AccountNavigator.openScreenshotDetail）、删除、分享
 */
public class MyScreenshotActivity extends BaseLoadingFragmentActivity
        implements ScreenShotAdapter.ScreenShotListener {

    private ListView mListView;
    private ScreenShotAdapter mAdapter;
    private final List<LocalVideoInfo> mScreenshots = new ArrayList<LocalVideoInfo>();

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
        setTitle(com.garnorio.ccpay.sdk.R.string.lion_text_screen_shot);
    }

    @Override
    protected void initViews() {
        mListView = (ListView) findViewById(R.id.lion_layout_listview);
        mAdapter = new ScreenShotAdapter(this, mScreenshots, this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void loadData(android.content.Context context) {
        super.loadData(context);
        mScreenshots.clear();
        mScreenshots.addAll(LocalVideoInfo.listNewestFirst(ScreenshotPaths.getScreenshotDir(), ".jpg"));
        mAdapter.notifyDataSetChanged();
        showListState();
    }

    /**
     * CN: 没有截图时显示提示
     */
    private void showListState() {
        if (mScreenshots.isEmpty()) {
            showMessage(getString(com.garnorio.ccpay.sdk.R.string.lion_text_screen_shot_no_data));
        } else {
            showContent();
        }
    }

    @Override
    public void onItemDetail(LocalVideoInfo data) {
        // CN: 按截图的宽高决定详情页横屏还是竖屏
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(data.filePath, options);
        int orientation = options.outWidth > options.outHeight
                ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        AccountNavigator.openScreenshotDetail(this, data.filePath, orientation);
    }

    @Override
    public void onItemDelete(LocalVideoInfo data) {
        new File(data.filePath).delete();
        mScreenshots.remove(data);
        mAdapter.notifyDataSetChanged();
        showListState();
    }

    @Override
    public void onItemShare(LocalVideoInfo data) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(data.filePath)));
        startActivity(Intent.createChooser(intent, getString(com.garnorio.ccpay.sdk.R.string.lion_text_screen_shot)));
    }

    @Override
    public void onItemSelected(int position) {
    }
}
