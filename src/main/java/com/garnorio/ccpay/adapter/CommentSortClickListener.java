/*
 * Toggles the comment sort order stored on the adapter. It then relabels the header view it was
 * bound to and tells the adapter's SortChangeListener, if there is one, the new sort type.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.pay.sdk.community.R;

class CommentSortClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final Context context;
    final TextView sortLabel;

    CommentSortClickListener(CommentAdapter adapter, Context context, TextView sortLabel) {
        this.adapter = adapter;
        this.context = context;
        this.sortLabel = sortLabel;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped first, so the type sent is the new one. Going from false to true
        // sends "floor_desc", and going from true to false sends an empty string.
        adapter.sortByTime = !adapter.sortByTime;
        String sortType = adapter.sortByTime ? "floor_desc" : "";
        String label = adapter.sortByTime ? context.getString(R.string.lion_text_community_comment_sort_by_time) : context.getString(R.string.lion_text_community_comment_sort_by_num);
        sortLabel.setText(label);
        if (adapter.sortListener != null) {
            adapter.sortListener.onSortChanged(sortType);
        }
    }
}
