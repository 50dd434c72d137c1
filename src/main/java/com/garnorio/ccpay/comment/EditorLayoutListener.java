/*
 * Listens for global layout passes on the post editor's fit-input layout and keeps the editor
 * fragment that registers it in initContentView.
 */
package com.garnorio.ccpay.comment;

import android.view.ViewTreeObserver;

/**
 * 布局监听器
 */
class EditorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final PostEditFragment fragment;

	EditorLayoutListener(PostEditFragment fragment) {
		this.fragment = fragment;
	}
	
    @Override
    public void onGlobalLayout() {
    }
}
