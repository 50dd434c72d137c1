package com.garnorio.ccpay.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.garnorio.ccpay.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Loading callbacks for one photo tile: every event first runs the base handler, then acts only if
 * the event's uri still equals the uri stored as the target view's tag by bindPhoto. A matching
 * start, failure or cancel shows the gray color as a placeholder, and a matching completion sets
 * the loaded bitmap, so a tile recycled for another photo ignores results meant for its previous
 * one.
 */
class PhotoLoadListener extends SimpleImageLoadingListener {

    final ChoicePhotoAdapter owner;
    final ImageView target;

    PhotoLoadListener(ChoicePhotoAdapter owner, ImageView iconView) {
        this.owner = owner;
        this.target = iconView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        if (imageUri.equals(target.getTag().toString())) {
            target.setImageBitmap(loadedImage);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        super.onLoadingCancelled(imageUri, view);
        if (imageUri.equals(target.getTag().toString())) {
            target.setImageResource(R.color.lion_common_gray);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        if (imageUri.equals(target.getTag().toString())) {
            target.setImageResource(R.color.lion_common_gray);
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
        if (imageUri.equals(target.getTag().toString())) {
            target.setImageResource(R.color.lion_common_gray);
        }
    }
}
