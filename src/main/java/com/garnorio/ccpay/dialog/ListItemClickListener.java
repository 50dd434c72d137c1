/*
 * Reports the tapped string to the list dialog's listener, if one is set, and then always
 * dismisses the dialog, so a selection closes it even without a listener.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final ListDialog dialog;

    ListItemClickListener(final ListDialog parent) {
        dialog = parent;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int i, final long l) {
        if (null != dialog.listener) {
            dialog.listener.onItemSelected((String) adapterView.getAdapter().getItem(i));
        }

        dialog.dismiss();
    }
}
