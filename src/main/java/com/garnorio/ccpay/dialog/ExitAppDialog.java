/*
 * Asks whether to leave the game, optionally showing an ad image from ExitAdBean. The image loader
 * always runs, and ExitAppImageLoadingListener makes the image tappable once loading completes.
 * Cancel only dismisses, while the exit view dismisses and then runs confirmListener.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.bean.ExitAdBean;
import com.garnorio.ccpay.core.ImageLoader;

/**
 * 离开游戏窗口
 */

public class ExitAppDialog extends BaseDialog {

    /**
     * May be null; ExitAppImageClickListener reads it again when the image is tapped.
     */
    ExitAdBean mOutBean;

    View.OnClickListener confirmListener;

    public ExitAppDialog(Context context) {
        super(context);
    }

    /**
     * Returns this for chaining. The bean must be set before initView runs, because the image URL
     * is read there.
     */
    public ExitAppDialog setOutBean(ExitAdBean bean) {
        this.mOutBean = bean;
        return this;
    }

    public ExitAppDialog setConfirmListener(View.OnClickListener clickListener) {
        this.confirmListener = clickListener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_exit_app;
    }

    @Override
    protected void initView(View view) {
        // 如果有配置广告图片,显示图片
        ImageView imageView = (ImageView) view.findViewById(R.id.lion_dlg_exit_app_img);
        // Stays empty when there is no bean or when the bean's imageUrl is empty.
        String imageUri = "";
        if (mOutBean != null && !TextUtils.isEmpty(mOutBean.imageUrl)) {
            imageUri = mOutBean.imageUrl;
        }
        ImageLoader.displayImage(imageUri, imageView, ImageLoader.getDefaultOptions(),
                new ExitAppImageLoadingListener(this, imageView));
        // 取消按钮
        TextView btnClose = (TextView) view.findViewById(R.id.lion_dlg_close);
        btnClose.setText(R.string.lion_dlg_logout_game_2);
        btnClose.setOnClickListener(new ExitAppCloseListener(this));
        // 退出游戏按钮
        TextView btnSure = (TextView) view.findViewById(R.id.lion_dlg_sure);
        btnSure.setText(R.string.lion_dlg_logout_game);
        btnSure.setOnClickListener(new ExitAppSureListener(this));
    }

}
