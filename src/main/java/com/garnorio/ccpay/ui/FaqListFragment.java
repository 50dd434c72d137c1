/*
 * Shows FAQ groups through HelpAdapter. loadData runs the base load, then sends a single
 * FaqListRequest with no page arguments, and FaqListCallback fills the list.
 */
package com.garnorio.ccpay.ui;

import android.content.Context;

import com.garnorio.ccpay.adapter.BaseDataAdapter;
import com.garnorio.ccpay.adapter.HelpAdapter;
import com.garnorio.ccpay.bean.FaqGroup;
import com.garnorio.ccpay.request.FaqListRequest;
import com.garnorio.ccpay.ui.base.FooterListFragment;

public class FaqListFragment extends FooterListFragment<FaqGroup> {

    @Override
    protected void onReleaseListFooter() {

    }

    @Override
    protected BaseDataAdapter<FaqGroup> createAdapter() {
        return new HelpAdapter(activity, getItems());
    }

    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        new FaqListRequest(activity, new FaqListCallback(this)).send();
    }

}
