package com.garnorio.ccpay.app;

import android.content.Context;

import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.bean.SystemMessage;
import com.garnorio.ccpay.request.MsgListRequest;
import com.garnorio.ccpay.ui.SystemMessageFragment;
import com.garnorio.pay.sdk.msg.R;

import java.util.List;

/**
 * CN: 系统消息列表：先取第一页，交给 SystemMessageFragment 显示，更多页由它滑到底时再取
 */
public class SystemMsgListActivity extends BaseLoadingFragmentActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_system_msg_list;
    }

    @Override
    protected int getLoadingContentViewId() {
        return R.id.lion_activity_system_msg_list;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void loadData(Context context) {
        new MsgListRequest(context, 1, 10, new SystemMsgListCallback(this)).send();
    }

    /**
     * CN: 第一页到了：放进列表页并显示
     */
    void showMessages(List<SystemMessage> messages) {
        SystemMessageFragment fragment = new SystemMessageFragment();
        fragment.addMessages(messages);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.lion_activity_system_msg_list, fragment)
                .commit();
        // CN: 通知 fragment 已挂上界面，视图创建后显示消息
        fragment.onAttachContext(this);
        showContent();
    }
}
