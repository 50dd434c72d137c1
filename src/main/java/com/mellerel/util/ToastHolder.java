/*
 * Builds and shows a centered custom toast from the layout named super_toast, with text placed in
 * super_toast_text; both are resolved by name through ResourceUtil. The methods return this so
 * calls can be chained.
 */
package com.mellerel.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastHolder {
	private Context context;
	private View toastView;
	private Toast toast;

	public ToastHolder(Context context, int length) {
		this.context = context;
		toastView = LayoutInflater.from(context).inflate(
				ResourceUtil.getIdByName(context, "layout", "super_toast"),
				null);
		toast = new Toast(context);
		toast.setView(toastView);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(length);
	}

	public final Toast getToast() {
		return toast;
	}

	public final ToastHolder showText(String text) {
		// The id is resolved by name on each call; a missing super_toast_text view makes setText
		// throw.
		TextView textView = (TextView) toastView
				.findViewById(ResourceUtil.getIdByName(context, "id",
						"super_toast_text"));
		textView.setText(text);
		toast.show();
		return this;
	}

	public final ToastHolder styleText(String text, TextView textViewReference,
			int color, float fontSize) {
		// Applies the text, color and size to the given TextView only when the toast has a view
		// set.
		if (toast.getView() != null) {
			textViewReference.setText(text);
			textViewReference.setTextColor(color);
			textViewReference.setTextSize(fontSize);
		}
		return this;
	}
}
