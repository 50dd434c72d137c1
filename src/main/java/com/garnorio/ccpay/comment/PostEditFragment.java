/*
 * Hosts the new-post form: a title input, a content input, a face button and a ReplyFragment
 * helper added as a child fragment for the editor actions. initContentView binds the views, hides
 * the emoji panel on any touch of the inputs, and fills in the initial title and content. The
 * first time the fragment becomes visible, onVisibilityChanged either binds the helper to the
 * content input directly or, in compact mode, resizes the layout and also hands over the face
 * button. getTitle, getContent and getImagePaths return what the caller will submit. Back presses
 * go to the helper first.
 */
package com.garnorio.ccpay.comment;

import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garnorio.ccpay.core.DisplayUtils;
import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.ccpay.core.KeyboardUtil;
import com.garnorio.ccpay.core.CommunityTextUtils;
import com.garnorio.ccpay.ui.base.TabFragment;
import com.garnorio.ccpay.photo.ReplyFragment;
import com.garnorio.ccpay.widget.reply.FitInputLayout;
import com.garnorio.ccpay.widget.reply.ReplyContentEditText;
import com.garnorio.pay.sdk.community.R;

import java.util.List;

/**
 * 发帖框
 */
public class PostEditFragment extends TabFragment implements View.OnTouchListener {
	private ImageView faceButton;
	private EditText titleInput;
	/**
	 * Title put into the title input when the views are built. It is null unless set before
	 * initContentView.
	 */
	private String initialTitle;
	private ReplyContentEditText contentInput;
	private String initialContent;
	private FitInputLayout fitInputLayout;
	private ViewGroup contentContainer;
	private ViewGroup titleContainer;
	private ReplyFragment editorHelper;
	
	/**
	 * Chooses between the two first-show setups in onVisibilityChanged. When true, the form is
	 * shrunk to wrap its content with a face button.
	 */
	private boolean compactLayout;
	/**
	 * Set after the first visible pass so the layout and helper binding run only once, even if
	 * visibility toggles again.
	 */
	private boolean layoutDone;

	@Override
	protected int getLayoutId() {
		return R.layout.lion_activity_community_post_normal;
	}
	
	@Override
	public void initFragments() {
		// The helper goes into the post action container. It must exist before
		// onVisibilityChanged, which calls it without a null check.
		editorHelper = new ReplyFragment();
		FragmentTransaction trans = fragmentManager.beginTransaction();
		trans.add(R.id.lion_activity_community_post_action, editorHelper);
		trans.commit();
	}

	@Override
	protected void initContentView(View rootView) {
		super.initContentView(rootView);
		fitInputLayout = (FitInputLayout) rootView.findViewById(R.id.lion_layout_fit_input_layout);
		titleContainer = (ViewGroup) rootView.findViewById(R.id.lion_activity_community_post_input);

		titleInput = (EditText) rootView.findViewById(R.id.lion_activity_community_post_input_title);
		contentContainer = (ViewGroup) rootView.findViewById(R.id.lion_activity_community_post_input_content_layout);
		contentInput = (ReplyContentEditText) rootView.findViewById(R.id.lion_activity_community_post_input_content);
		faceButton = (ImageView) rootView.findViewById(R.id.lion_activity_community_post_input_face);

		// The listener receives every global layout pass of the fit-input layout.
		fitInputLayout.getViewTreeObserver().addOnGlobalLayoutListener(new EditorLayoutListener(this));
		InputUtils.bindTextColor(titleInput, 0xFF000000);
		InputUtils.bindTextColor(contentInput, 0xFF000000);// 修改输入的文字为黑色
		// Touching either input runs onTouch, which closes the emoji panel.
		titleInput.setOnTouchListener(this);
		contentInput.setOnTouchListener(this);

		titleInput.setText(initialTitle);
		contentInput.setText(initialContent);
	}

	@Override
	protected void setSelection(int position, boolean isFromUser) {
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		super.onVisibilityChanged(visible);
		if (visible && !layoutDone) {
			// Default path: the content input is bound to the helper without a face button, and
			// the XML layout sizes stay as they are.
			if (!compactLayout) {
				// 直接创建框体状态
				editorHelper.setContentEditText(contentInput);
			} else {
				// 调整布局
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fitInputLayout.getLayoutParams();
				// 用内容高度进行调整
				params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
				// The fit-input layout now wraps its content instead of using its XML height.
				fitInputLayout.setLayoutParams(params);
				LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleContainer.getLayoutParams();
				titleParams.gravity = Gravity.NO_GRAVITY;
				titleParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				// The title area loses its gravity and wraps its content, so it sits at the top of
				// the shrunk layout.
				titleContainer.setLayoutParams(titleParams);
				LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
				// 设置为150dp
				contentParams.height = DisplayUtils.dip2px(activity, 150.0f);
				// The content area gets a fixed 150dp height, converted to pixels for this screen.
				contentContainer.setLayoutParams(contentParams);
				InputUtils.setButtonVisibility(faceButton, View.VISIBLE);
				// In compact mode the helper receives the face button as well, which it does not
				// get on the default path.
				editorHelper.setContentEditText(contentInput, faceButton);
				// Called after all layout params are set, so the custom layout adjusts to the new
				// sizes.
				fitInputLayout.adjustLayout();
			}
			layoutDone = true;
		}
	}
	
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 点击时隐藏
		if (editorHelper != null) {
			editorHelper.hideEmojiPanel();
		}
		// Returns false so the EditText still handles the touch itself, for focus and cursor
		// placement.
		return false;
	}

	/**
	 * Returns the empty string when the view is gone or checkTitle fails. Otherwise it hides the
	 * keyboard and returns the raw text, untrimmed.
	 */
	public String getTitle() {
		String title;
		if (titleInput != null) {
			if (!CommunityTextUtils.checkTitle(titleInput)) {
				title = "";
			} else {
				KeyboardUtil.hideKeyboard(activity, titleInput);
				title = titleInput.getText().toString();
			}
		} else {
			title = "";
		}
		return title;
	}

	/**
	 * Mirrors getTitle for the content input, using checkContent as the gate.
	 */
	public String getContent() {
		String content;
		if (contentInput != null) {
			if (!CommunityTextUtils.checkContent(contentInput)) {
				content = "";
			} else {
				KeyboardUtil.hideKeyboard(activity, contentInput);
				content = contentInput.getText().toString();
			}
		} else {
			content = "";
		}
		return content;
	}
	
	/**
	 * Returns null rather than an empty list once the helper has been released.
	 */
	public List<String> getImagePaths() {
		if (editorHelper != null) {
			return editorHelper.getImagePaths();
		}
		return null;
	}

	@Override
	public boolean onBackPressed() {
		if (editorHelper != null) {
			// If the helper consumes the back press, the fragment's default back handling is
			// skipped.
			boolean consume = editorHelper.onBackPressed();
			if (consume) {
				return true;
			}
		}
	    return super.onBackPressed();
	}

	@Override
	protected void releaseFragments() {
		if (fitInputLayout != null) {
			fitInputLayout.setOnFitInputLayoutTouchAction(null);
			fitInputLayout = null;
		}
		if (contentContainer != null) {
			contentContainer.removeAllViews();
			contentContainer = null;
		}
		faceButton = null;
		if (titleInput != null) {
			titleInput.setOnTouchListener(null);
			titleInput = null;
		}
		if (contentInput != null) {
			contentInput.setOnTouchListener(null);
			contentInput = null;
		}
		editorHelper = null;
	}

}
