package com.garnorio.ccpay.core;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * universal-image-loader 的封装
 */
public class ImageLoader {

	public static DisplayImageOptions getDefaultOptions() {
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}

	public static void displayImage(String uri, ImageView imageView, DisplayImageOptions options,
			ImageLoadingListener listener) {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, imageView, options, listener);
	}
}
