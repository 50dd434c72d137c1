/*
 * Shows a list of strings and reports the one the user taps. initView binds a private adapter over
 * a copy of the items and installs ListItemClickListener. That listener reads the tapped string
 * back through the adapter, passes it to ItemSelectListener and closes the dialog.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garnorio.ccpay.core.DisplayUtils;
import com.garnorio.ccpay.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表弹窗
 */
public class ListDialog extends BaseDialog {

    /**
     * Holds the caller's list as given; the adapter copies it when initView runs, so changes made
     * after that are not shown.
     */
    private List<String> items;

    /**
     * 当前的item选择监听
     */
    ItemSelectListener listener;

    public ListDialog(Context context, List<String> items, ItemSelectListener listener) {
        super(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_list;
    }

    @Override
    protected void initView(View v) {
        ListView listView = (ListView) v.findViewById(R.id.lion_dlg_list_lv);
        ListAdapter adapter = new ListAdapter(getContext(), items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ListItemClickListener(this));
    }

    public interface ItemSelectListener {
        void onItemSelected(String str);
    }

    /**
     * Each row is a plain TextView created in code, with no layout inflation.
     */
    private static class ListAdapter extends BaseAdapter {
        private Context mContext;
        private ArrayList<String> items;
        private int paddingX, paddingY;

        public ListAdapter(Context context, List<String> items) {
            mContext = context;
            // Copying into a new ArrayList keeps the rows independent of the caller's list; a null
            // list throws here.
            this.items = new ArrayList<>();
            this.items.addAll(items);
            // Both paddings are 10 dip converted to pixels by DisplayUtils, giving rows the same
            // spacing on all four sides.
            paddingX = DisplayUtils.dip2px(mContext, 10);
            paddingY = DisplayUtils.dip2px(mContext, 10);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the String itself, which ListItemClickListener casts back when an item is
            // tapped.
            return getItemText(i);
        }

        public String getItemText(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, because the items carry no ids of their own.
            return i;
        }

        @Override
        public View getView(final int i, View convert, ViewGroup parent) {
            TextView view;
            // Styling happens only when a row is first created; recycled rows keep their size,
            // colour and padding and only get new text.
            if (null == convert) {
                view = new TextView(mContext);
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                view.setTextColor(mContext.getResources().getColor(R.color.lion_common_black));
                view.setPadding(paddingX, paddingY, paddingX, paddingY);
            } else {
                view = (TextView) convert;
            }
            view.setText(getItemText(i));

            return view;
        }
    }
}
