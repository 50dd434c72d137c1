/*
 * Shows system messages. The first page is not fetched: it is taken from pendingMessages, which
 * addMessages fills before loadData runs. Later pages come from MsgListRequest through
 * SystemMessageCallback, ten per page, using the same footer-as-in-flight pattern as the coupon
 * lists.
 */
package com.garnorio.ccpay.ui;

import android.content.Context;

import com.garnorio.ccpay.adapter.BaseDataAdapter;
import com.garnorio.ccpay.adapter.SystemMsgAdapter;
import com.garnorio.ccpay.bean.SystemMessage;
import com.garnorio.ccpay.request.MsgListRequest;
import com.garnorio.ccpay.ui.base.FooterListFragment;
import com.garnorio.pay.sdk.msg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 *
 */
public class SystemMessageFragment extends FooterListFragment<SystemMessage> {
    private List<SystemMessage> pendingMessages = new ArrayList<>();

    public void addMessages(List<SystemMessage> messages) {
        // Must be called before loadData for the messages to show, and before onReleaseListFooter
        // sets the list to null.
        this.pendingMessages.addAll(messages);
    }

    @Override
    protected BaseDataAdapter<SystemMessage> createAdapter() {
        return new SystemMsgAdapter(this.activity, getItems());
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        if (!isFooterShowing()) {
            setFooterVisible(true);
            onScrollEnd();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading view is hidden right away, because the first page is already in memory
        // rather than waiting on a request.
        hideLoading();
    }

    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        addItems(this.pendingMessages);
        notifyDataSetChanged();
        // getItemCount counts the whole list. Example: 10 pending messages enable paging, while 3
        // are shown as the complete list.
        if (10 == getItemCount()) {
            enableScrollListener();
        }
        if (isEmpty()) {
            showMessage(getString(R.string.lion_text_system_msg_1));
        } else {
            hideLoading();
        }
    }

    @Override
    protected void onScrollEnd() {
        super.onScrollEnd();
        new MsgListRequest(this.activity, getPageCount(), 10, new SystemMessageCallback(this)).send();
    }

    @Override
    protected void onReleaseListFooter() {
        if (this.pendingMessages != null) {
            this.pendingMessages.clear();
            this.pendingMessages = null;
        }
    }
}
