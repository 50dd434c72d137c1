/*
 * Provides empty click and scroll callbacks so subclasses override only what they need.
 * onBackPressed returns false, meaning the press is not consumed here.
 */
package com.garnorio.ccpay.ui.base;

import android.view.View;
import android.widget.AbsListView;

public abstract class ListenerFragment extends BaseFragment implements View.OnClickListener, AbsListView.OnScrollListener {

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	public boolean onBackPressed() {
		return false;
	}
	
}
