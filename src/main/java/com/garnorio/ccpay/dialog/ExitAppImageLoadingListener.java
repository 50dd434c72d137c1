/*
 * Waits for the exit ad image to finish loading and only then makes the image view tappable; this
 * listener adds no click action when a load does not complete.
 */
package com.garnorio.ccpay.dialog;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ExitAppImageLoadingListener extends SimpleImageLoadingListener {

    final ExitAppDialog dialog;
    final ImageView imageView;


    ExitAppImageLoadingListener(ExitAppDialog exitAppDialog, ImageView imageView) {
        dialog = exitAppDialog;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Keeps the base class behaviour before attaching the click handler.
        super.onLoadingComplete(imageUri, view, loadedImage);
        if (imageView != null) {
            imageView.setOnClickListener(new ExitAppImageClickListener(this));
        }
    }
}
