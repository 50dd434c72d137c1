package com.garnorio.ccpay.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.ui.BaseWebFragment;

/**
 * CN: 网页界面（用户协议等），页面内容由 BaseWebFragment 显示
 */
public class WebViewActivity extends FragmentActivity {

    private BaseWebFragment webFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lion_layout_framelayout);

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        if (title != null) {
            setTitle(title);
        }

        webFragment = new BaseWebFragment();
        webFragment.setUrl(url);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.lion_layout_framelayout, webFragment)
                .commit();
        // CN: 通知 fragment 已挂上界面，视图创建后开始加载网页
        webFragment.onAttachContext(this);
    }

    @Override
    public void onBackPressed() {
        // CN: 网页能后退时先后退
        if (webFragment != null && webFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
