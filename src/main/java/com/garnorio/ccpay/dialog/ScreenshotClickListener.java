package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccpay.core.StorageUtil;
import com.garnorio.ccpay.core.ToastUtil;

// Click listener for "Save Screenshot" that saves a screenshot of the account info dialog.
class ScreenshotClickListener implements View.OnClickListener {
    final LoginManager manager;
    final Context context;

    ScreenshotClickListener(LoginManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (StorageUtil.isSdcardMounted()) {
            View view = manager.accountInfoDialog.getWindow().getDecorView();
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            Bitmap bitmap = view.getDrawingCache();
            manager.showLoadingDialog(context, context.getString(R.string.lion_dlg_screen_shot_save_ing), false);
            new Thread(new ScreenshotSaveTask(this, bitmap)).start();
        } else {
            ToastUtil.showLong(context, context.getString(R.string.lion_toast_sdcard_unable));
        }
    }
}
