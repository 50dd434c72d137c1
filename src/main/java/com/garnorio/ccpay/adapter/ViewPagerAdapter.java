/*
 * Pager adapter over a fixed list of ready-made views: instantiateItem adds the page at a position
 * to the container and returns that same view as the key, so isViewFromObject needs only an
 * identity check, and destroyItem removes the page again.
 */
package com.garnorio.ccpay.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager的适配器类
 */
public class ViewPagerAdapter extends PagerAdapter {

    private List<View> pages;

    public ViewPagerAdapter(List<View> pages) {
        super();
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }
}
