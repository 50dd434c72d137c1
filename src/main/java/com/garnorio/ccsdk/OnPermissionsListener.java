package com.garnorio.ccsdk;

/**
 * 运行时权限申请回调
 */
public interface OnPermissionsListener {
    void onSuccess(int requestCode);

    void onFail(int requestCode);

    void onCancel();

    /**
     * 被拒绝时是否弹出去设置的提示框
     */
    boolean onShowTipDialog();

    String getPermissionTip();
}
