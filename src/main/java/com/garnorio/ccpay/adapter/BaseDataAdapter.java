/*
 * Base for list adapters backed by a List: getView reuses a recycled row when one is offered,
 * otherwise has the subclass build one with createView, then always calls bindView to fill it for
 * the position.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 带数据的适配器基类
 * 
 * @param <T>
 *            数据类型
 */
public abstract class BaseDataAdapter <T> extends
		BaseAdapter {

	protected List<T> items;
	protected Context mContext;
	protected boolean paused;

	public BaseDataAdapter(Context context, List<T> items) {
		this.items = items;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when items are inserted or removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View contentView;
		if (convertView == null) {
			contentView = createView(mContext, position, convertView);
		} else {
			contentView = convertView;
		}
		bindView(mContext, position, contentView);
		return contentView;
	}

	public abstract View createView(Context context, int position,
                                    View parent);

	public abstract void bindView(Context context, int position,
                                  View convertView);

	/**
	 * items is the caller's own List, so it is emptied in place; afterwards items is null and
	 * getCount would throw.
	 */
	public void clear() {
		mContext = null;
		if (items != null) {
			items.clear();
			items = null;
		}
	}

	public void setPaused(boolean pause) {
		paused = pause;
	}


	/**
	 * 收起已展开的菜单，状态有变化时返回true。
     */
	public boolean resetMenu() {
		return false;
	}
}
