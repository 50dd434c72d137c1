package com.garnorio.ccpay.app;

import android.widget.TextView;

import com.garnorio.ccpay.bean.AuthBean;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccpay.sdk.SDK;

/**
 * CN: 认证信息取回后填写防沉迷界面的“已认证”布局；刚认证完、界面还是表单时重建界面
 */
class AuthProfileCallback extends SimpleApiCallback {

    final UserAntiAddictSystemActivity activity;

    AuthProfileCallback(UserAntiAddictSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (activity.isFinishing()) {
            return;
        }
        if (activity.findViewById(R.id.lion_layout_user_anti_addict_system_already) == null) {
            activity.recreate();
            return;
        }
        AuthBean authBean = SDK.getInstance().getEntityAuthBean();
        ((TextView) activity.findViewById(R.id.lion_layout_user_anti_addict_system_content_name))
                .setText(authBean.userName);
        ((TextView) activity.findViewById(R.id.lion_layout_user_anti_addict_system_content_card))
                .setText(authBean.idCardNumber);
        ((TextView) activity.findViewById(R.id.lion_layout_user_anti_addict_system_already_icon_status))
                .setText(authBean.hasIdPhoto ? R.string.lion_text_user_anti_addict_system_photo_uploaded
                        : R.string.lion_text_user_anti_addict_system_photo_none);
        activity.showContent();
    }

    @Override
    public void onFailure(int errorCode, String message) {
        if (activity.isFinishing()) {
            return;
        }
        ToastUtil.showShort(activity, message);
        activity.showMessage(message);
    }
}
