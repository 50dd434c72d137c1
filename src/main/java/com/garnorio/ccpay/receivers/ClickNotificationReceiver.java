package com.garnorio.ccpay.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garnorio.ccpay.app.MyScreenshotActivity;
import com.garnorio.ccpay.app.VideoRecordListActivity;

/**
 * CN: 点击截屏/录屏通知：type 为 "video" 打开录屏视频列表，"image" 打开截图列表
 */
public class ClickNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        Intent open;
        if ("video".equals(type)) {
            open = new Intent(context, VideoRecordListActivity.class);
        } else if ("image".equals(type)) {
            open = new Intent(context, MyScreenshotActivity.class);
        } else {
            return;
        }
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(open);
    }
}
