/*
 * Shows an activity prompt built from an ActivityBean: either its image or its text fills the
 * content area, and both buttons take one of two label pairs chosen by the bean's showFirstLabels
 * flag. The confirm button is wired to ActionClickListener and the close button to
 * ActivityDialogCloseListener, each given this dialog. setActivity has to be called before
 * initView runs, since initView reads the bean without a null check. dismiss drops the bean again.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.bean.ActivityBean;
import com.garnorio.ccpay.core.ImageLoader;
import com.garnorio.pay.sdk.lion.R;

/**
 * 活动对话框
 */
public class ActivityDialog extends BaseDialog {

    ActivityBean activity;

    public ActivityDialog(Context context) {
        super(context);
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_activity;
    }

    @Override
    protected void initView(View v) {
        // 对应内容
        TextView tvContent = (TextView) v.findViewById(R.id.lion_dlg_activity_content);
        ImageView imgContent = (ImageView) v.findViewById(R.id.lion_dlg_activity_img);
        // 如果没有图片字段，那么就显示文字
        if (TextUtils.isEmpty(activity.imageUrl)) {
            tvContent.setText(activity.content);
            tvContent.setVisibility(View.VISIBLE);
        } else {
            ImageLoader.displayImage(activity.imageUrl, imgContent, ImageLoader.getDefaultOptions(), null);
            imgContent.setVisibility(View.VISIBLE);
        }

        TextView btnDlgSure = (TextView) v.findViewById(R.id.lion_dlg_sure);
        // One flag picks both labels, so the buttons always show matching pairs: labels 1 and 3,
        // or labels 2 and 4.
        if (activity.showFirstLabels) {
            btnDlgSure.setText(R.string.lion_dlg_activity_1);
        } else {
            btnDlgSure.setText(R.string.lion_dlg_activity_2);
        }
        btnDlgSure.setOnClickListener(new ActionClickListener(this));

        TextView btnDlgClose = (TextView) v.findViewById(R.id.lion_dlg_close);
        if (activity.showFirstLabels) {
            btnDlgClose.setText(R.string.lion_dlg_activity_3);
        } else {
            btnDlgClose.setText(R.string.lion_dlg_activity_4);
        }
        btnDlgClose.setOnClickListener(new ActivityDialogCloseListener(this));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Releases the bean after closing, so any later view build needs a new setActivity call
        // first.
        activity = null;
    }

}
