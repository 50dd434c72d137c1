/*
 * Feeds a ViewPager from a list of fragments supplied by the caller. The list reference itself is
 * kept, so the page count and the pages follow whatever that list holds when the pager asks.
 */
package com.garnorio.ccpay.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment与ViewPager管理关系的基类
 */
public class FragmentsPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {

        return fragments.get(position);
    }

    @Override
    public int getCount() {

        return fragments.size();
    }

}
