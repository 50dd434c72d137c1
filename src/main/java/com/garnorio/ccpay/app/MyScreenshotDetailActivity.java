package com.garnorio.ccpay.app;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.widget.ImageView;

import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.core.ImageLoader;
import com.garnorio.ccpay.sdk.R;

/**
 * CN: 截图详情：按截图时的横竖屏显示 url（图片路径或地址）指向的截图
 */
public class MyScreenshotDetailActivity extends BaseLoadingFragmentActivity {

    private ImageView mImageView;

    @Override
    protected void initData() {
        super.initData();
        int orientation = getIntent().getIntExtra("orientation", Configuration.ORIENTATION_UNDEFINED);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_user_screen_shot_detail;
    }

    @Override
    protected void initViews() {
        mImageView = (ImageView) findViewById(R.id.lion_activity_user_screen_shot_detail);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // CN: 本地截图是文件路径，图片加载器需要 file:// 地址
        if (!url.contains("://")) {
            url = "file://" + url;
        }
        ImageLoader.displayImage(url, mImageView, ImageLoader.getDefaultOptions(), null);
    }
}
