package com.garnorio.ccpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可询问宿主是否正在加载更多的列表
 */
public class CustomListView extends ListView {
    private CustomListViewAction customListViewAction;

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomListViewAction(CustomListViewAction action) {
        customListViewAction = action;
    }

    public boolean isLoading() {
        return customListViewAction != null && customListViewAction.isLoadingMore();
    }

    public interface CustomListViewAction {
        boolean isLoadingMore();
    }
}
