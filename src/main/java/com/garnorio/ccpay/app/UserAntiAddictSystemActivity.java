/*
 * Shows one of two anti-addiction screens, chosen in initData from the SDK's cached auth bean: a
 * form whose submit button opens the real-name auth page, or an already-authenticated view. The
 * needAuth flag drives three things: the layout, the loading content id, and whether loadData
 * sends a UserAuthProfileRequest. When the auth page returns a matching OK result, the same
 * profile request is sent with a fresh AuthProfileCallback.
 */
package com.garnorio.ccpay.app;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.bean.AuthBean;
import com.garnorio.ccpay.request.UserAuthProfileRequest;
import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.core.DisplayUtils;
import com.garnorio.ccpay.core.PhotoCaptureManager;
import com.garnorio.ccpay.device.util.PageNavigator;

/**
 * CN: 防沉迷系统
 */
public class UserAntiAddictSystemActivity extends BaseLoadingFragmentActivity {

    /**
     * False by default, so until initData runs, getLayoutId and getLoadingContentViewId fall to
     * the already-authenticated branch.
     */
    private boolean needAuth;

    @Override
    protected void initData() {
        super.initData();
        // 获取认证状态
        AuthBean authBean = SDK.getInstance().getEntityAuthBean();
        // 为空或者尚未认证时需要认证
        needAuth = authBean == null || authBean.isNotAuthenticated();
    }

    @Override
    protected int getLayoutId() {
        // The form layout carries the submit button and divider that initListeners and initViews
        // look up. Those lookups are null-checked because the view may be absent from whichever
        // layout was chosen.
        if (needAuth) {
            return R.layout.lion_layout_user_anti_addict_system_content;
        }
        return R.layout.lion_layout_user_anti_addict_system_already;
    }

    @Override
    protected int getLoadingContentViewId() {
        if (needAuth) {
            // No loading content id while the form is shown, matching loadData, which sends no
            // profile request in that state.
            return 0;
        }
        return R.id.lion_layout_user_anti_addict_system_already;
    }

    @Override
    protected void initListeners() {
        // CN: 未认证时“去认证”打开实名认证界面，结果回到 onActivityResult
        View submitView = findViewById(R.id.lion_layout_user_anti_addict_system_content_submit);
        if (submitView != null) {
            submitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageNavigator.openUserAuth(UserAntiAddictSystemActivity.this);
                }
            });
        }
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        setTitle(getString(R.string.lion_text_anti_addict_system_real_name));
    }

    @Override
    protected void initViews() {
        // CN: 设置分隔线的上下内边距
        View viewLine = findViewById(R.id.lion_layout_user_anti_addict_system_content_line);
        if (viewLine != null) {
            int paddingTop = DisplayUtils.dip2px(mContext, 130);
            int paddingBottom = DisplayUtils.dip2px(mContext, 30);
            viewLine.setPadding(0, paddingTop, 0, paddingBottom);
        }
    }

    /**
     * CN: 已认证时加载认证信息
     */
    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        // Only an authenticated user has a profile to fetch; in the form state nothing is sent
        // until the auth page returns.
        if (!needAuth) {
            new UserAuthProfileRequest(mContext,
                    new AuthProfileCallback(this)).send();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to PhotoCaptureManager first, whatever its request code,
        // before the auth result check below.
        PhotoCaptureManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
        // CN: 实名认证成功后取认证信息，取到后界面改为显示认证信息
        if (requestCode == 1296 && resultCode == RESULT_OK) {
            new UserAuthProfileRequest(mContext, new AuthProfileCallback(this)).send();
        }
    }

}
