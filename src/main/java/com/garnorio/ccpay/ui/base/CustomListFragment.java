/*
 * List fragment for layouts holding a CustomListView. When the list is a CustomListView, it
 * registers itself as that view's action. isLoadingMore is answered by an action given through
 * setCustomListViewAction, and is false when none is set. Release clears both references before
 * onReleaseCustom.
 */
package com.garnorio.ccpay.ui.base;

import android.widget.ListView;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.widget.CustomListView;

public abstract class CustomListFragment<T> extends FooterListFragment<T> implements CustomListView.CustomListViewAction {
	
	private CustomListView customListView;
	private CustomListView.CustomListViewAction customListViewAction;
	
	@Override
	protected void initListView(ListView listView) {
		// The super call adds the hidden footer before the list is checked.
		super.initListView(listView);
		// A plain ListView leaves customListView null, so isCustomLoading returns false.
		if (listView instanceof CustomListView) {
			customListView = (CustomListView) listView;
			customListView.setCustomListViewAction(this);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.lion_layout_listview_custom;
	}

	@Override
	protected int getListViewId() {
		return R.id.lion_layout_listview_custom;
	}

	@Override
	protected int getLoadingViewId() {
		return R.id.lion_layout_listview_custom;
	}

	@Override
	public boolean isLoadingMore() {
		return customListViewAction != null && customListViewAction.isLoadingMore();
	}
	
	public void setCustomListViewAction(CustomListView.CustomListViewAction action) {
		customListViewAction = action;
	}

	public boolean isCustomLoading() {
		return customListView != null && customListView.isLoading();
	}
	
	@Override
	protected final void onReleaseListFooter() {
		customListView = null;
		customListViewAction = null;
		onReleaseCustom();
	}
	
	protected abstract void onReleaseCustom();
}
