/*
 * Base fragment that inflates its layout with the activity bound in onCreate and then runs
 * initContentView, initViews and initData in that order. loadData runs once, after both view
 * creation and onAttachContext have happened, whichever comes second. Resume, stop, hidden changes
 * and the visible hint all feed into onVisibilityChanged. onDestroy releases resources and then
 * drops the activity.
 */
package com.garnorio.ccpay.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.garnorio.ccpay.core.ViewInflater;

/**  
 * fragment的基类
 */
public abstract class BaseFragment extends Fragment {
	
	private boolean viewCreated;
	private boolean attached;
	protected boolean resumed;

	public Activity activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindActivity();
	}
	
	protected void bindActivity() {
		activity = getActivity();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View contentView = ViewInflater.inflate(activity, getLayoutId());
		
		setupView(contentView);
		
		// If setup placed the content view inside a parent, that parent is returned so the whole
		// wrapper becomes the fragment's view.
		ViewParent parent = contentView.getParent();
		if (parent != null) {
			return (View) parent;
		}
		return contentView;
	}
	
	protected void initViews(View contentView) {
	};

	/** 初始化 view */
	protected abstract void initContentView(View rootView);

	private void setupView(View rootView) {
		// 初始化view
		initContentView(rootView);
		
		// 初始化子类中要初始化的数据
		initViews(rootView);
		
		// 初始化数据
		initData();
		
		// The flag limits the automatic load to the first view creation; a recreated view runs the
		// init hooks again but does not reload.
		if (!viewCreated) {
			viewCreated = true;
			if (isReady()) {
				loadData(activity);
			}
		}
	}
	
	/**
	 * Outside code must call this; until then isReady stays false and no automatic load happens.
	 */
	public void onAttachContext(Context context) {
		if (!attached) {
			attached = true;
			if (isReady()) {
				loadData(context);
			}
		}
	}
	
	public boolean isViewCreated() {
		return viewCreated;
	}
	
	protected boolean isReady() {
		return attached && viewCreated;
	}
	
	/** 初始化数据 */
	protected void initData() {
	};
	
	/** 获取界面的layoutId*/
	protected abstract int getLayoutId();
	
	/** 加载数据 */
	protected void loadData(Context context) {
	}
	
	/** 刷新界面数据 */
	public void refresh() {
		loadData(activity);
	}
	
	public boolean isFinishing() {
		return activity == null || activity.isFinishing();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
		// Visibility is reported through both the hint and the hidden path, so onVisibilityChanged
		// gets true twice here, and false twice in onStop.
		setUserVisibleHint(true);
		onHiddenChanged(false);
	}

	@Override
	public void onStop() {
		super.onStop();
		setUserVisibleHint(false);
		onHiddenChanged(true);
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		onVisibilityChanged(isVisibleToUser);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		onVisibilityChanged(!hidden);
	}

	/** 界面显示/隐藏 */
	public void onVisibilityChanged(boolean visible) {
	}
	
	@Override
	public void onPause() {
		super.onPause();
		resumed = false;
	}


	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Subclasses clean up in releaseResources, which runs before activity is nulled and so can
		// still use it.
		releaseResources();
		activity = null;
	}
	
	/** 释放资源 */
	protected abstract void releaseResources();

}
