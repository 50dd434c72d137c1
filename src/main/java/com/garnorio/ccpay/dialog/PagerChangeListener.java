/*
 * Keeps FastRegisterDialog's tab state and selection view in step with the pager; scroll callbacks
 * are ignored.
 */
package com.garnorio.ccpay.dialog;

import android.support.v4.view.ViewPager;

class PagerChangeListener implements ViewPager.OnPageChangeListener {

    final FastRegisterDialog owner;

    PagerChangeListener(FastRegisterDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int index) {
        // selectTab receives true only for page 0, and setSelection gets the raw page index.
        owner.selectTab(index == 0);
        owner.selectedView.setSelection(index);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
