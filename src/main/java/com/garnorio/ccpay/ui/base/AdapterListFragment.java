/*
 * Base fragment for list screens. It owns a ListView, the adapter from createAdapter and a backing
 * item list, all set up in initContentView and dropped in releaseContent. After release, the item
 * helpers quietly do nothing and report an empty list. Reaching the bottom calls onLoadMore, but
 * only while enableScrollListener has put this fragment on the list.
 */
package com.garnorio.ccpay.ui.base;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.adapter.BaseDataAdapter;
import com.garnorio.ccpay.core.PageUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AdapterListFragment<T> extends LoadingFragment {
	
	private ListView listView;
	private BaseDataAdapter<T> adapter;
	private ArrayList<T> items;
	
	@Override
	protected void initContentView(View rootView) {
		listView = (ListView) rootView.findViewById(getListViewId());
		// initListView runs before setAdapter, so subclasses such as FooterListFragment can add
		// footer views first.
		initListView(listView);
		items = new ArrayList<T>();
		adapter = createAdapter();
		listView.setAdapter(adapter);
	}
	
	protected void initListView(ListView listView) {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.lion_layout_listview;
	}
	
	protected int getListViewId() {
		return R.id.lion_layout_listview;
	}
	
	protected abstract BaseDataAdapter<T> createAdapter();
	
	protected abstract void releaseListView();

	@Override
	protected int getLoadingViewId() {
		return R.id.lion_layout_listview;
	}
	
	public void addItems(List<T> items) {
		if (this.items != null) {
			this.items.addAll(items);
		}
	}
	
	protected void addItem(T item) {
		if (items != null) {
			items.add(item);
		}
	}
	
	protected void insertItem(int pos, T item) {
		if (items != null) {
			items.add(pos, item);
		}
	}
	
	protected void clearItems() {
		if (items != null) {
			items.clear();
		}
	}

	protected List<T> getItems() {
		// After release this returns a new empty list, so anything added to it is not kept.
		return items == null ? new ArrayList<T>() : items;
	}
	
	public boolean isEmpty() {
		return items == null || items.isEmpty();
	}
	
	protected int getItemCount() {
		return items == null ? 0 : items.size();
	}

	protected int getPageCount() {
		// Asks PageUtils for the next page number, working from the current items with a page size
		// of 10.
		return PageUtils.nextPageNumber(items, 10);
	}
	
	@Override
	public boolean onBackPressed() {
		// A back press is consumed when the adapter resets an open menu; otherwise the parent
		// chain decides.
		return adapter != null && adapter.resetMenu() 
				? true
				: super.onBackPressed();
	}
	
	public void notifyDataSetChanged() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
	
	public void enableScrollListener() {
		if (listView != null) {
			listView.setOnScrollListener(this);
		}
	}
	
	public void disableScrollListener() {
		if (listView != null) {
			listView.setOnScrollListener(null);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Fires when the last row is visible, for example first 5 plus visible 5 equals total 10.
		// An empty list gives 0 + 0 == 0, so it fires there too on every scroll callback.
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			onLoadMore();
		}
	}
	
	protected void onLoadMore() {
	}
	
	protected void onScrollEnd() {
	}

	@Override
	protected final void releaseContent() {
		// The subclass hook runs first, while listView is still set, so removeFooter inside it can
		// still act.
		releaseListView();
		disableScrollListener();
		if (listView != null) {
			listView.setAdapter(null);
			listView = null;
		}
		if (items != null) {
			items.clear();
			items = null;
		}
		if (adapter != null) {
			adapter.clear();
			adapter = null;
		}
	}
	
	protected void removeHeader(View header) {
		if (header != null && listView != null) {
			listView.removeHeaderView(header);
		}
	}
	
	protected void removeFooter(View footer) {
		if (footer != null && listView != null) {
			listView.removeFooterView(footer);
		}
	}

}
