/*
 * Wraps the content in a LoadingLayout that initViews inflates and attaches at the view with id
 * getLoadingViewId. The show and hide helpers forward to that layout and do nothing once it is
 * released. A retry shows loading and calls loadData again.
 */
package com.garnorio.ccpay.ui.base;

import android.view.View;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.ccpay.widget.LoadingLayout;

public abstract class LoadingFragment extends HandlerFragment implements LoadingLayout.OnLoadingAction {
	
	protected LoadingLayout loadingLayout;
	
	@Override
	protected void initViews(View rootView) {
		super.initViews(rootView);
		bindLoadingLayout(rootView, getLoadingViewId());
	}
	
	protected int getLoadingViewId() {
		return 0;
	}

	protected final void bindLoadingLayout(View rootView, int loadingViewId) {
		loadingLayout = (LoadingLayout) ViewInflater.inflate(activity, R.layout.lion_layout_loading);
		// With the default id 0, the layout is inflated but neither attached nor given the retry
		// callback.
		if (loadingViewId > 0) {
			loadingLayout.attachTo(rootView, loadingViewId);
			loadingLayout.setOnLoadingAction(this);
		}
	}
	
	protected void showLoading() {
		setLoadingState(0);
	}
	
	protected void setLoadingState(int state) {
		if (loadingLayout != null) {
			loadingLayout.setState(state);
		}
	}
	
	public void hideLoading() {
		if (loadingLayout != null) {
			loadingLayout.hide();
		}
	}
	
	protected void showErrorMessage(String msg, int errorCode) {
		// errorCode is not passed on; only the message text reaches the layout.
		showLoadingState(-1, -1, msg, -1);
	}
	
	public void showMessage(String msg) {
		showErrorMessage(msg, -1);
	}
	
	protected void showLoadingState(int statusImageId, int statusTextId, String statusText, int statusBtnTextId) {
		if (loadingLayout != null) {
			loadingLayout.showState(statusImageId, statusTextId, statusText, statusBtnTextId);
		}
	}
	
	public void showContent() {
		if (loadingLayout != null) {
			loadingLayout.show();
		}
	}

	@Override
	public void onRetry() {
		showLoading();
		loadData(activity);
	}
	
	@Override
	protected final void onRelease() {
		// Subclass content is released first; after that the loading layout is emptied and
		// dropped.
		releaseContent();
		if (loadingLayout != null) {
			loadingLayout.removeAllViews();
			loadingLayout = null;
		}
	}
	
	protected abstract void releaseContent();
}
