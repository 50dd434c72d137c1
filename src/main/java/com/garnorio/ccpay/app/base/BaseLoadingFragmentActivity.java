package com.garnorio.ccpay.app.base;

import android.content.Context;
import android.os.Bundle;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.ccpay.widget.LoadingLayout;

/**
 * 界面基类：初始化数据 → 设置布局 → 标题 → 控件 → 监听 → 加载数据。
 * getLoadingContentViewId() 大于 0 时，该视图上覆盖加载状态，加载完成后由子类调用 showContent()
 */
public abstract class BaseLoadingFragmentActivity extends BaseDlgLoadingFragmentActivity {

    protected Context mContext;

    protected LoadingLayout mLoadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // CN: 先初始化数据，子类据此决定布局
        initData();
        setContentView(getLayoutId());
        initTitle();
        initViews();
        initListeners();
        int loadingContentViewId = getLoadingContentViewId();
        if (loadingContentViewId > 0) {
            mLoadingLayout = (LoadingLayout) ViewInflater.inflate(this, R.layout.lion_layout_loading);
            mLoadingLayout.attachTo(findViewById(android.R.id.content), loadingContentViewId);
            mLoadingLayout.setState(0);
        }
        loadData(mContext);
    }

    /** 初始化数据，在 getLayoutId() 之前调用 */
    protected void initData() {
    }

    /** 界面的 layoutId */
    protected abstract int getLayoutId();

    /** 需要显示加载状态的视图 id，0 为不显示 */
    protected int getLoadingContentViewId() {
        return 0;
    }

    /** 初始化标题 */
    protected void initTitle() {
    }

    /** 初始化控件 */
    protected abstract void initViews();

    /** 设置监听 */
    protected abstract void initListeners();

    /** 加载数据 */
    protected void loadData(Context context) {
    }

    /** 加载完成，显示内容 */
    public void showContent() {
        if (mLoadingLayout != null) {
            mLoadingLayout.show();
        }
    }

    /** 加载失败，显示提示文字 */
    public void showMessage(String message) {
        if (mLoadingLayout != null) {
            mLoadingLayout.showState(-1, -1, message, -1);
        }
    }
}
