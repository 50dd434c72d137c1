/*
 * Collects a problem description and an optional contact, marked as phone or qq by two toggle
 * views, and sends them as a FeedbackRequest. onClick handles all three clickable views. On commit
 * the inputs are checked, then submitFeedback stores the request in feedbackTask for
 * FeedbackCallback to read. The callback shows and hides the loading dialog through showLoading
 * and hideLoading. onRelease drops listeners, views and the task.
 */
package com.garnorio.ccpay.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.device.util.HelpNavigator;
import com.garnorio.ccpay.dialog.LoadingDialog;
import com.garnorio.ccpay.http.request.FeedbackRequest;
import com.garnorio.ccpay.ui.base.HandlerFragment;
import com.garnorio.pay.sdk.help.R;

/**
 * 反馈界面
 * 
 */
public class FeedbackFragment extends HandlerFragment {
	EditText contentInput;
	EditText contactInput;
	private TextView phoneTypeView;
	private TextView qqTypeView;
	private TextView commitButton;
	
	@Override
	protected int getLayoutId() {
		return R.layout.lion_fragment_feedback;
	}

	@Override
	protected void initContentView(View rootView) {
		// 问题描述
		contentInput = (EditText) rootView.findViewById(R.id.lion_fragment_feedback_content);
		// 联系方式
		contactInput = (EditText) rootView.findViewById(R.id.lion_fragment_feedback_contact);
		// 手机联系
		phoneTypeView = (TextView) rootView.findViewById(R.id.lion_fragment_feedback_type_phone);
		// qq联系
		qqTypeView = (TextView) rootView.findViewById(R.id.lion_fragment_feedback_type_qq);
		// 提交
		commitButton = (TextView) rootView.findViewById(R.id.lion_fragment_feedback_commit);
		
		phoneTypeView.setOnClickListener(this);
		qqTypeView.setOnClickListener(this);
		commitButton.setOnClickListener(this);

		InputUtils.bindTextColor(contactInput, Color.BLACK);
		InputUtils.bindTextColor(contentInput, Color.BLACK);
	}
	
	@Override
	public void onClick(View v) {
		// The two contact types behave like a radio pair that may also be empty: choosing one
		// clears the other, and tapping the selected one again unselects it.
		if (v.equals(phoneTypeView)) {
			qqTypeView.setSelected(false);
			phoneTypeView.setSelected(!phoneTypeView.isSelected());
		} else if (v.equals(qqTypeView)) {
			phoneTypeView.setSelected(false);
			qqTypeView.setSelected(!qqTypeView.isSelected());
		} else if (v.equals(commitButton)) {
			final String content = contentInput.getText().toString().trim();
			// When neither type is selected, mode and contact stay "" and the feedback is sent
			// with no contact.
			String mode = "";
			String contact;
			// Example: "  a " trims to "a", length 1, so a toast shows and the input's text colour
			// changes; "ab" passes on.
			if (content.length() < 2) {
				ToastUtil.showLong(activity, getString(R.string.lion_toast_feedback_notice));
				contentInput.setTextColor(-2933442);
			} else {
				contact = "";
				// At most one type is selected, so only one branch sets mode and contact; a failed
				// check returns without sending.
				if (phoneTypeView.isSelected()) {
					mode = "phone";
					// 验证手机
					if (!InputUtils.checkPhoneNumber(contactInput)) {
						return;
					}
					contact = contactInput.getText().toString().trim();
				}
				if (qqTypeView.isSelected()) {
					mode = "qq";
					if (!HelpNavigator.validateFeedback(contactInput)) {
						return;
					}
					contact = contactInput.getText().toString().trim();
				}
				submitFeedback(content, mode, contact);
			}
		}
	}
	
	/**
	 * Package-private so FeedbackCallback can read its msg; each commit replaces it.
	 */
	FeedbackRequest feedbackTask;
	private LoadingDialog loadingDialog;

	private void submitFeedback(final String content, final String mode, final String contact) {
		this.feedbackTask = new FeedbackRequest(activity, content, mode, contact, new FeedbackCallback(this));
		this.feedbackTask.send();
	}

	final void showLoading() {
		// Any earlier dialog is dismissed first, so the null check always passes and repeated
		// calls leave exactly one dialog.
		hideLoading();
		if (this.loadingDialog == null) {
			String msg = getString(R.string.lion_dlg_help_commit);
			this.loadingDialog = new LoadingDialog(this.activity, msg);
			this.loadingDialog.show();
		}
	}

	final void hideLoading() {
		if (this.loadingDialog != null) {
			this.loadingDialog.dismiss();
			this.loadingDialog = null;
		}
	}

	@Override
	protected void onRelease() {
		hideLoading();

		contentInput = null;
		contactInput = null;

		// Listeners are cleared before the views are dropped, so the views stop referring to this
		// fragment.
		if (phoneTypeView != null) {
			phoneTypeView.setOnClickListener(null);
			phoneTypeView = null;
		}

		if (qqTypeView != null) {
			qqTypeView.setOnClickListener(null);
			qqTypeView = null;
		}

		if (commitButton != null) {
			commitButton.setOnClickListener(null);
			commitButton = null;
		}

		this.feedbackTask = null;
	}
	
}
