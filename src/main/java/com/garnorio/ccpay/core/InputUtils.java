/*
 * Static helpers for form fields. They trim text and move the cursor, and they bind a clear
 * button, a password-visibility toggle and a colour reset to a field. The check methods show a
 * toast, recolour the text and return false when input is bad. They work in pairs with
 * bindTextColor or bindDefaultTextColor: a check turns bad input red, and the bound watcher
 * restores the colour on the next edit.
 */
package com.garnorio.ccpay.core;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnorio.ccpay.sdk.R;

import java.util.regex.Pattern;

/**
 * 输入框的工具类。
 */
public class InputUtils {
	/**
	 * 获取输入框中trim过的内容
	 * @param editText
	 */
	public static String getTrimmedText(EditText editText){
		return editText.getText().toString().trim();
	}

	/**
	 * Accepts 6 to 16 characters inclusive, counted without trimming; e.g. 5 or 17 characters
	 * fail.
	 */
	public static boolean checkPasswordLength(EditText editText){
		int length = editText.getText().toString().length();
		if (length < 6 || length > 16) {
			ToastUtil.showShort(editText.getContext(), editText.getContext().getString(R.string.lion_toast_pwd_length_error));
			editText.setTextColor(0xFFD33D3E);
			return false;
		} else {
			return true;
		}
	}

	public static void bindClearButton(View clearButton, final EditText editText){
		bindClearButtonWithListener(clearButton, editText, null);
	}

	public static void bindClearButtonWithListener(final View clearButton, final EditText editText, final View.OnClickListener listener){
		clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the button and its parent before clearing. Clearing then fires any
				// bindClearVisibility watcher, which hides them again. A null editText skips the
				// clear, but the extra listener still runs.
				setButtonVisibility(clearButton, View.INVISIBLE);
				if (editText != null) {
					editText.getText().clear();
				}
				if (listener != null) {
					listener.onClick(v);
				}
			}
		});
	}

	/**
	 * Reacts only to later edits, so the button's starting visibility is left as set in the
	 * layout.
	 */
	public static void bindClearVisibility(final View clearButton, final EditText editText){
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(s)) {
					setButtonVisibility(clearButton, View.INVISIBLE);
				} else {
					setButtonVisibility(clearButton, View.VISIBLE);
				}
			}
		});
	}

	/**
	 * 图片按钮连同盖在上面的文字（同在一个外框里）一起显示或隐藏
	 */
	public static void setButtonVisibility(View button, int visibility){
		// The parent is switched too, so the button must sit directly inside a View container; the
		// cast throws ClassCastException otherwise.
		button.setVisibility(visibility);
		((View) button.getParent()).setVisibility(visibility);
	}

	public static void bindDefaultTextColor(TextView textView){
		bindTextColor(textView, 0xFF000000);
	}

	/**
	 * Resets the colour after every edit, whatever the content, which undoes the red set by the
	 * check methods.
	 */
	public static void bindTextColor(final TextView textView, final int color){
		textView.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				textView.setTextColor(color);
			}
		});
	}

	public static void moveCursorToEnd(EditText editText){
		// Start and end are both the text length, giving a collapsed cursor after the last
		// character.
		editText.setSelection(editText.getText().length(), editText.getText().length());
	}

	public static boolean checkPhoneNumber(TextView phoneEditText){
		String phone = phoneEditText.getText().toString();
		// matches() needs the whole string to fit: exactly 11 digits, a leading 1, then 3, 4, 5, 7
		// or 8, then nine more. E.g. 13800000000 passes, 12800000000 fails on its second digit,
		// and any space or prefix fails.
		Pattern p = Pattern.compile("1[34578][0-9]{9}");
		if (!p.matcher(phone).matches()) {
			phoneEditText.setTextColor(0xffff0000);
			ToastUtil.showShort(phoneEditText.getContext(), phoneEditText.getContext().getString(R.string.lion_toast_phone_length_error));
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 绑定一个切换密码输入框可见的按钮
	 * @param togglePwdView
	 * @param editText
	 */
	public static void bindPasswordToggle(View togglePwdView, final EditText editText){
		togglePwdView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The selection is saved before the transformation method changes and restored
				// afterwards, so the cursor stays where the user left it.
				int selectionStart = editText.getSelectionStart();
				int selectionEnd = editText.getSelectionEnd();
				// The toggle's selected state means plain text is shown, so a click while it is
				// selected masks the text again.
				if (v.isSelected()) {
					editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
				} else {
					editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				}
				v.setSelected(!v.isSelected());
				editText.setSelection(selectionStart, selectionEnd);
			}
		});
	}

	/**
	 * Keeps the last 11 characters; e.g. a 13-character value loses its first 2. Null or empty
	 * input gives "".
	 */
	public static String truncatePhoneNumber(String account) {
		if (TextUtils.isEmpty(account)) {
			account = "";
		} else if (account.length() > 11) {
			account = account.substring(account.length() - 11);
		}
		return account;
	}

	public static boolean checkVerificationCode(EditText verificationCode) {
		int length = verificationCode.getText().toString().length();
		// Exactly 6 characters; this check uses a colour resource rather than a literal red.
		if (length != 6) {
			ToastUtil.showShort(verificationCode.getContext(), verificationCode.getContext().getString(R.string.lion_toast_verification_code_length_error));
			verificationCode.setTextColor(verificationCode.getContext().getResources().getColor(R.color.lion_common_basic_red));
			return false;
		} else {
			return true;
		}
	}

	public static boolean checkAccountLength(EditText editText) {
		int length = editText.getText().toString().length();
		// Only a minimum of 4 characters is enforced; there is no upper bound.
		if (length < 4) {
			ToastUtil.showShort(editText.getContext(), editText.getContext().getString(R.string.lion_toast_account_length_error));
			editText.setTextColor(0xffff0000);
			return false;
		} else {
			return true;
		}
	}
}
