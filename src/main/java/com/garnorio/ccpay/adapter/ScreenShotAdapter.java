/*
 * Lists local capture files with their date, size and thumbnail, and lets one row at a time open
 * an action menu. selectedPosition holds that row, or -1 for none. ScreenShotItemClickListener
 * toggles it and redraws, and resetMenu clears it. Each bind attaches fresh click listeners for
 * the content, view, delete and share controls, and each one holds the adapter so it can reach the
 * adapter's listener and state.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.bean.LocalVideoInfo;
import com.garnorio.ccpay.core.ImageLoader;
import com.garnorio.ccpay.core.DateFormatUtils;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.ccpay.sdk.R;

import java.util.List;

/**
 * 游戏截屏/录行列表适配器
 *
 */
public class ScreenShotAdapter extends BaseDataAdapter<LocalVideoInfo> {

    /**
     * 选择的索引
     */
    int selectedPosition;

    /**
     * 事件监听器
     */
    ScreenShotListener listener;

    public ScreenShotAdapter(Context context, List<LocalVideoInfo> items,
                             ScreenShotListener listener) {
        super(context, items);
        // -1 means no row's menu is open. The field is package-visible so the item click listener
        // can change it.
        this.selectedPosition = -1;
        this.listener = listener;
    }

    @Override
    public View createView(Context context, int position, View itemView) {
        return ViewInflater.inflate(mContext,
                R.layout.lion_activity_user_screen_shot_item);
    }

    @Override
    public void bindView(Context mContext, int position, View itemView) {
        LocalVideoInfo item = items.get(position);
        ImageView iconView = (ImageView) itemView
                .findViewById(R.id.lion_activity_user_screen_shot_item_icon);
        TextView nameView = (TextView) itemView
                .findViewById(R.id.lion_activity_user_screen_shot_item_name);
        TextView descView = (TextView) itemView
                .findViewById(R.id.lion_activity_user_screen_shot_item_desc);
        ImageView arrowView = (ImageView) itemView
                .findViewById(R.id.lion_activity_user_screen_shot_item_arrow);
        TextView seenView = (TextView) itemView
                .findViewById(R.id.lion_activity_user_screen_shot_item_see);
        nameView.setText(DateFormatUtils.formatDateTime(item.createTime));
        descView.setText(Formatter.formatFileSize(mContext, item.fileSize));
        // 标识序号
        iconView.setTag(position);
        // Writes the bound icon view and row position onto the data item itself, and tags the icon
        // with the position. A later bind of another row overwrites the tag on a reused icon view.
        item.iconView = iconView;
        item.position = position;
        // 菜单
        View menuLayout = itemView
                .findViewById(R.id.lion_activity_user_screen_shot_item_menu);
        // Only the selected row shows its menu and a selected arrow. For example, with
        // selectedPosition 2, row 2 shows them and every other row hides the menu with GONE.
        menuLayout
                .setVisibility(selectedPosition == position ? View.VISIBLE
                        : View.GONE);
        arrowView.setSelected(selectedPosition == position);
        ImageLoader.displayImage("file://" + item.filePath, iconView,
                ImageLoader.getDefaultOptions(), null);
        // 内容
        View contentLayout = itemView
                .findViewById(R.id.lion_activity_user_screen_shot_item_content);
        contentLayout.setOnClickListener(new ScreenShotItemClickListener(this, position));
        // 查看
        seenView.setOnClickListener(new ItemActionClickListener(this, item));
        // 菜单
        menuLayout.findViewById(R.id.lion_activity_user_screen_shot_item_del)
                .setOnClickListener(new ItemDeleteClickListener(this, item));
        menuLayout.findViewById(R.id.lion_activity_user_screen_shot_item_share)
                .setOnClickListener(new ItemOptionClickListener(this, item));
    }

    /**
     * 重置选择项，返回之前是否有菜单展开
     *
     */
    @Override
    public boolean resetMenu() {
        // Returns true and redraws only if a menu was open. With nothing selected, it changes
        // nothing and returns false.
        boolean menuShowing = false;
        if (selectedPosition != -1) {
            selectedPosition = -1;
            notifyDataSetChanged();
            menuShowing = true;
        }
        return menuShowing;
    }

    /**
     * 监听器
     *
     */
    public interface ScreenShotListener {

        /**
         * 详情
         */
        public void onItemDetail(LocalVideoInfo data);

        /**
         * 删除
         */
        public void onItemDelete(LocalVideoInfo data);

        /**
         * 分享
         */
        public void onItemShare(LocalVideoInfo data);

        /**
         * Called after a row's selection is toggled, with that row's position, even when the
         * toggle closed its menu.
         */
        public void onItemSelected(int position);
    }
}
