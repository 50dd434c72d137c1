package com.garnorio.ccpay.app.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garnorio.ccpay.adapter.FragmentsPagerAdapter;
import com.garnorio.ccpay.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * CN: 标签页：ViewPager 里每页一个 fragment，每页一个标签；点标签翻到该页，标签的选中状态跟随当前页。
 * fragment 放入后即通知已挂上界面，视图创建后开始加载
 */
public class TabPager implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private final ViewPager viewPager;
    private final View[] tabs;

    public TabPager(FragmentActivity activity, ViewPager viewPager, View[] tabs, BaseFragment... pages) {
        this.viewPager = viewPager;
        this.tabs = tabs;
        List<Fragment> fragments = new ArrayList<Fragment>(Arrays.asList(pages));
        viewPager.setAdapter(new FragmentsPagerAdapter(activity.getSupportFragmentManager(), fragments));
        viewPager.setOffscreenPageLimit(fragments.size());
        for (BaseFragment page : pages) {
            page.onAttachContext(activity);
        }
        for (View tab : tabs) {
            tab.setOnClickListener(this);
        }
        viewPager.setOnPageChangeListener(this);
        onPageSelected(0);
    }

    @Override
    public void onClick(View v) {
        viewPager.setCurrentItem(Arrays.asList(tabs).indexOf(v));
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
