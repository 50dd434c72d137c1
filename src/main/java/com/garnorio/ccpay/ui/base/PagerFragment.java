/*
 * Hosts child fragments in a ViewPager. initContentView collects them through initFragments and
 * addFragment, then hands them to a FragmentsPagerAdapter built on obtainFragmentManager. Each
 * page change goes through selectPage, which reports the old page as unselected and the new one as
 * selected through setSelection.
 */
package com.garnorio.ccpay.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.adapter.FragmentsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class PagerFragment extends LoadingFragment implements ViewPager.OnPageChangeListener {
	
	private ViewPager viewPager;
	private FragmentsPagerAdapter pagerAdapter;
	private List<Fragment> fragments;
	
	private int currentPage = -1;
	
	@Override
	protected void initContentView(View rootView) {
		viewPager = (ViewPager) rootView.findViewById(R.id.lion_layout_viewpager);
		// Without a lion_layout_viewpager view, fragments stays null, so addFragment ignores calls
		// and getChildCount returns -1.
		if (viewPager != null) {
			fragments = new ArrayList<Fragment>();
			// initFragments must call addFragment here, before the adapter and the offscreen limit
			// are set from the list.
			initFragments();
			pagerAdapter = new FragmentsPagerAdapter(obtainFragmentManager(), fragments);
			viewPager.setAdapter(pagerAdapter);
			viewPager.setOnPageChangeListener(this);
			// The limit equals the page count; for example, 3 pages are all kept alive.
			viewPager.setOffscreenPageLimit(fragments.size());
		}
	}

	public abstract FragmentManager obtainFragmentManager();
	
	public abstract void initFragments();
	
	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageSelected(int position) {
		selectPage(position);
	}
	
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	protected void selectPage(int position) {
		// Moving from page 0 to page 2 calls setSelection(0, false) and then (2, true); selecting
		// 2 again calls only (2, true). The first selection passes -1 as the old page.
		if (currentPage != position) {
			setSelection(currentPage, false);
		}
		currentPage = position;
		setSelection(currentPage, true);
	}
	
	protected abstract void setSelection(int position, boolean selected);
	
	protected final void addFragment(Fragment fragment) {
		if (fragments != null) {
			fragments.add(fragment);
		}
	}

	protected final int getChildCount() {
		return fragments != null ? fragments.size() : -1;
	}
	
	@Override
	protected final void releaseContent() {
		onReleasePager();
		if (viewPager != null) {
			viewPager.removeAllViews();
			viewPager.setOnPageChangeListener(null);
			viewPager = null;
		}
		pagerAdapter = null;
		if (fragments != null) {
			fragments.clear();
			fragments = null;
		}
	}
	
	protected abstract void onReleasePager();

}
