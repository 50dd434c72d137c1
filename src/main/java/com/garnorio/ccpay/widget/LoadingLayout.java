package com.garnorio.ccpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garnorio.ccpay.sdk.R;

/**
 * 覆盖在内容视图上的加载状态：加载中、提示文字（可重试）、显示内容
 */
public class LoadingLayout extends FrameLayout {
    private View content;
    private OnLoadingAction onLoadingAction;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 用本布局替换 rootView 中 id 为 contentId 的视图，并把它放在本布局里
     */
    public void attachTo(View rootView, int contentId) {
        content = rootView.findViewById(contentId);
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        parent.removeView(content);
        parent.addView(this, index, content.getLayoutParams());
        addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        findViewById(R.id.lion_loading_layout_fail).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLoadingAction != null) {
                    onLoadingAction.onRetry();
                }
            }
        });
    }

    public void setOnLoadingAction(OnLoadingAction action) {
        onLoadingAction = action;
    }

    /**
     * 0 为加载中
     */
    public void setState(int state) {
        setStatusVisible(state == 0, false);
    }

    /**
     * 显示提示：图片、文字（资源 id 大于 0 时优先）和重试按钮文字，-1 表示不显示
     */
    public void showState(int statusImageId, int statusTextId, String statusText, int statusBtnTextId) {
        setStatusVisible(false, true);
        TextView text = (TextView) findViewById(R.id.lion_loading_layout_nodata_tv);
        text.setText(statusTextId > 0 ? getContext().getString(statusTextId) : statusText);
        text.setCompoundDrawablesWithIntrinsicBounds(0, statusImageId > 0 ? statusImageId : 0, 0, 0);
        TextView retry = (TextView) findViewById(R.id.lion_loading_layout_fail);
        retry.setVisibility(statusBtnTextId > 0 ? VISIBLE : GONE);
        if (statusBtnTextId > 0) {
            retry.setText(statusBtnTextId);
        }
    }

    public void hide() {
        setStatusVisible(false, false);
    }

    public void show() {
        hide();
    }

    private void setStatusVisible(boolean loading, boolean message) {
        findViewById(R.id.lion_loading_layout_loading).setVisibility(loading ? VISIBLE : GONE);
        findViewById(R.id.lion_loading_layout_nodata).setVisibility(message ? VISIBLE : GONE);
        if (content != null) {
            content.setVisibility(loading || message ? INVISIBLE : VISIBLE);
        }
    }

    public interface OnLoadingAction {
        void onRetry();
    }
}
