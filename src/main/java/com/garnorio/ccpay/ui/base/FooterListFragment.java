/*
 * Adds a footer view to the list during initListView and hides it at once; setFooterVisible
 * toggles it later. On release, the footer is removed from the list before the onReleaseListFooter
 * hook runs.
 */
package com.garnorio.ccpay.ui.base;

import android.widget.ListView;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.ccpay.widget.FooterView;

public abstract class FooterListFragment<T> extends AdapterListFragment<T> {
	
	private FooterView footerView;
	
	@Override
	protected void initListView(ListView listView) {
		// Inflated with the activity bound in onCreate. It is added here, before initContentView
		// sets the adapter.
		footerView = (FooterView) ViewInflater.inflate(activity, R.layout.lion_layout_listview_footerview);
		listView.addFooterView(footerView);
		footerView.setVisible(false);
	}
	
	public void setFooterVisible(boolean flag) {
		if (footerView != null) {
			footerView.setVisible(flag);
		}
	}
	
	protected boolean isFooterShowing() {
		return footerView != null && footerView.isShowing();
	}

	@Override
	protected final void releaseListView() {
		removeFooter(footerView);
		footerView = null;
		onReleaseListFooter();
	}
	
	protected abstract void onReleaseListFooter();

}
