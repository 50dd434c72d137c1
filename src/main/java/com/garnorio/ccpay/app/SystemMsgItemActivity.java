package com.garnorio.ccpay.app;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.ui.BaseWebFragment;

/**
 * CN: 系统消息内容页：标题为消息标题，网页由 BaseWebFragment 显示
 */
public class SystemMsgItemActivity extends BaseLoadingFragmentActivity {

    private BaseWebFragment webFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_layout_framelayout;
    }

    @Override
    protected void initTitle() {
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
    }

    @Override
    protected void initViews() {
        webFragment = new BaseWebFragment();
        webFragment.setUrl(getIntent().getStringExtra("url"));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.lion_layout_framelayout, webFragment)
                .commit();
        // CN: 通知 fragment 已挂上界面，视图创建后开始加载网页
        webFragment.onAttachContext(this);
    }

    @Override
    protected void initListeners() {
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
