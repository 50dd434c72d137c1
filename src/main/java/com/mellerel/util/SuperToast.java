/*
 * Shows a centered custom toast inflated from the layout named super_toast, with text placed in
 * the view named super_toast_text; both are looked up by name through ResourceUtil. It also offers
 * unconditional Log wrappers, unlike DebugLog, which depends on a flag.
 */
package com.mellerel.util;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class SuperToast {
	private static int codeOne = 1;
	private static int codeTwo = 2;
	private static int codeThree = 3;
	private static int codeFour = 4;
	private static int codeFive = 5;
	private static int codeSix = 6;
	private static int codeSeven = 1;

	public static void warn(String tag, String str) {
		Log.w(tag, str);
	}

	public static void error(String tag, String str) {
		Log.e(tag, str);
	}

	private static void verbose(String tag, String str) {
		Log.v(tag, str);
	}

	private static void debug(String tag, String str) {
		Log.d(tag, str);
	}

	private static void info(String tag, String str) {
		Log.i(tag, str);
	}

	private Context context;
	private View toastView;
	private Toast toast;

	/**
	 * Leaves context, view and toast null; showText and styleText need the two-argument
	 * constructor.
	 */
	public SuperToast() {
	}

	public SuperToast(Context context, int duration) {
		this.context = context;
		toastView = LayoutInflater.from(context).inflate(
				ResourceUtil.getIdByName(context, "layout", "super_toast"),
				null);
		toast = new Toast(context);
		toast.setView(toastView);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(duration);
	}

	public Toast getToast() {
		return toast;
	}

	public SuperToast showText(String text) {
		// The text view id is resolved by name on every call. If the layout lacks
		// super_toast_text, findViewById returns null and setText throws.
		TextView superText = (TextView) toastView
				.findViewById(ResourceUtil.getIdByName(context, "id",
						"super_toast_text"));
		superText.setText(text);
		toast.show();
		return this;
	}

	public SuperToast styleText(String text, TextView tvToast, int color,
			float textsize) {
		// Styles the TextView passed in, not the toast's own text view, and does so only when the
		// toast has a view.
		if (toast.getView() != null) {
			tvToast.setText(text);
			tvToast.setTextColor(color);
			tvToast.setTextSize(textsize);
		}
		return this;
	}
}
