/*
 * Tab host built on the child fragment manager, with initFragments run during content setup.
 * setCurrentItem reports the old tab as unselected and the new one as selected through
 * setSelection.
 */
package com.garnorio.ccpay.ui.base;

import android.support.v4.app.FragmentManager;
import android.view.View;

public abstract class TabFragment extends LoadingFragment {
	
	protected FragmentManager fragmentManager;
	
	private int currentItem = -1;
	
	@Override
	protected void initContentView(View rootView) {
		fragmentManager = getChildFragmentManager();
		initFragments();
	}
	
	public abstract void initFragments();
	
	public void setCurrentItem(int position) {
		if (currentItem != position) {
			// currentItem starts at -1, so the first switch calls setSelection(-1, false).
			setSelection(currentItem, false);
		}
		currentItem = position;
		setSelection(currentItem, true);
	}
	
	protected abstract void setSelection(int position, boolean selected);
	
	@Override
	protected void releaseContent() {
		// The manager is nulled before releaseFragments runs, so that hook cannot use this field.
		fragmentManager = null;
		releaseFragments();
	}
	
	protected abstract void releaseFragments();
	
	public int getCurrentItem() {
		return currentItem;
	}

}
