package com.garnorio.ccpay.app.base;

import android.support.v4.app.FragmentActivity;

import com.garnorio.ccpay.dialog.LoadingDialog;

/**
 * 可显示加载对话框的 FragmentActivity 基类
 */
public abstract class BaseDlgLoadingFragmentActivity extends FragmentActivity {

    private LoadingDialog mDlgLoading;

    /**
     * 显示加载对话框，已有的先关闭
     */
    public void showDlgLoading(String message) {
        closeDlgLoading();
        if (!isFinishing()) {
            mDlgLoading = new LoadingDialog(this, message);
            mDlgLoading.show();
        }
    }

    /**
     * 关闭加载对话框
     */
    public void closeDlgLoading() {
        if (mDlgLoading != null) {
            mDlgLoading.dismiss();
            mDlgLoading = null;
        }
    }

    @Override
    protected void onDestroy() {
        closeDlgLoading();
        super.onDestroy();
    }
}
