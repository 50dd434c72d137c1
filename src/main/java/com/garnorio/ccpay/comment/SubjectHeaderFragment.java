/*
 * Builds the header of a subject detail screen: author info, title with an essence badge, content,
 * section name, praise control, and either an image strip or a video. setSubject stores the
 * subject and loadData then binds it, so both must follow view creation. A child VideoFragment
 * plays video subjects and handles back presses and full screen. For full screen, the header's
 * padding and the video container's margins and height are saved and zeroed, then restored on
 * exit. The "no comment" flag is kept until its view exists.
 */
package com.garnorio.ccpay.comment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.bean.SubjectImage;
import com.garnorio.ccpay.core.ImageLoader;
import com.garnorio.ccpay.core.DateFormatUtils;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.ccpay.ui.base.TabFragment;
import com.garnorio.ccpay.view.praise.CommunitySubjectPraiseView;
import com.garnorio.ccpay.widget.community.CommunitySubjectUserInfoLayout;
import com.garnorio.ccpay.widget.reply.PostContentView;
import com.garnorio.pay.sdk.community.R;

import java.util.List;

/**
 * 话题详情页头部
 */
public class SubjectHeaderFragment extends TabFragment {
	private SubjectBean subject;
	/**
	 * The padding and margin fields below hold the values from before full screen so
	 * setFullScreenLayout(false) can put them back.
	 */
	private int savedPaddingLeft;
	private int savedPaddingRight;
	private int savedPaddingTop;
	private int savedPaddingBottom;
	/**
	 * Video container height measured on entering full screen and reused on exit.
	 */
	private int savedVideoHeight;
	private int savedTopMargin;
	private int savedBottomMargin;
	private ViewGroup headerContainer;
	private CommunitySubjectUserInfoLayout userInfoLayout;
	private TextView titleView;
	private PostContentView contentView;
	private TextView plateNameView;
	private CommunitySubjectPraiseView praiseView;
	private ViewGroup imageContainer;
	private ViewGroup videoContainer;
	private VideoFragment videoFragment;
	/**
	 * Value from a showNoComment call made before the view existed. initContentView applies it.
	 */
	private boolean pendingNoComment;
	private TextView noCommentView;
	
	@Override
	protected int getLayoutId() {
		return R.layout.lion_activity_community_subject_detail_header;
	}

	@Override
	public void initFragments() {
		// The video fragment goes into the video container, which stays hidden until a video
		// subject is bound.
		videoFragment = new VideoFragment();
		FragmentTransaction trans = fragmentManager.beginTransaction();
		trans.add(R.id.lion_activity_community_subject_detail_video, videoFragment);
		trans.commit();
	}

	@Override
	protected void initContentView(View rootView) {
		super.initContentView(rootView);
		this.headerContainer = (ViewGroup) rootView.findViewById(R.id.lion_activity_community_subject_detail_header);

		userInfoLayout = (CommunitySubjectUserInfoLayout) rootView.findViewById(R.id.lion_layout_subject_item_customer);
		titleView = (TextView) rootView.findViewById(R.id.lion_layout_subject_item_title);
		contentView = (PostContentView) rootView.findViewById(R.id.lion_layout_subject_item_content);
		plateNameView = (TextView) rootView.findViewById(R.id.lion_activity_community_subject_detail_header_plate_name);
		praiseView = (CommunitySubjectPraiseView) rootView.findViewById(R.id.lion_activity_community_subject_detail_header_praise);
		imageContainer = (ViewGroup) rootView.findViewById(R.id.lion_layout_comment_content_imgs_layout);
		videoContainer = (ViewGroup) rootView.findViewById(R.id.lion_activity_community_subject_detail_video);
		videoContainer.setVisibility(View.GONE);

		noCommentView = (TextView) rootView.findViewById(R.id.lion_activity_community_subject_detail_header_nocomment);
		// Applies a "no comment" state requested before the views were inflated.
		showNoComment(pendingNoComment);
	}

	@Override
	protected void setSelection(int position, boolean isFromUser) {
	}

	/**
	 * 设置帖子
	 */
	public void setSubject(SubjectBean subject) {
		this.subject = subject;
	}

	@Override
	protected void loadData(Context context) {
		super.loadData(context);
		// bindSubject uses the subject stored by setSubject and the views from initContentView, so
		// both must be in place first.
		bindSubject();
	}
	
	@Override
	public boolean onBackPressed() {
		if (videoFragment != null) {
			// The video fragment gets the back press first, for example to leave its own full
			// screen.
			boolean handle = videoFragment.onBackPressed();
			if (handle) {
				return true;
			}
		}
		return super.onBackPressed();
	}

	/**
	 * 绑定数据
	 */
	public void bindSubject() {
		// Reads the user, plate, title, content and images of the subject without null checks, so
		// all of them must be present.
		userInfoLayout.setCommunitySubjectUserInfo(subject.user.userId, subject.user.avatar, subject.user.level, subject.user.displayName, subject.user.honorName, subject.user.honorIcon, String.format("发表时间：%s", DateFormatUtils.formatDateTime(subject.createTime)));
		SpannableStringBuilder title = new SpannableStringBuilder();
		if (subject.essence) {
			// The three spaces make room for the badge. The span covers only index 0 to 1, and the
			// other two spaces separate the icon from the title.
			SpannableString jing = new SpannableString("   ");
			Drawable elite = getResources().getDrawable(R.drawable.lion_icon_jing);
			// ImageSpan needs bounds, so the drawable is given its intrinsic size.
			elite.setBounds(0, 0, elite.getIntrinsicWidth(), elite.getIntrinsicHeight());
			ImageSpan span = new ImageSpan(elite, ImageSpan.ALIGN_BASELINE);
			jing.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			title.append(jing);
		}
		title.append(subject.title);
		titleView.setText(title);
		contentView.setContent(subject.content, true, 0);
		plateNameView.setText(subject.plate.name);
		praiseView.setPraiseData(subject.subjectId, subject.praiseCount, subject.praised, subject);
		List<SubjectImage> images = subject.images;
		// 类型2为视频帖
		if (2 == subject.type) {
			// Only the first entry's videoUrl is used. If it is empty, the video container stays
			// hidden.
			if (!images.isEmpty()) {
				SubjectImage content = images.get(0);
				if (content != null && !TextUtils.isEmpty(content.videoUrl)) {
					videoContainer.setVisibility(View.VISIBLE);
					videoFragment.setVideoPath(content.videoUrl);
					videoFragment.setVideoTitle(subject.title);
				}
			}
		} else {
			// Cleared first so binding again doesn't duplicate the images.
			imageContainer.removeAllViews();
			boolean hidden = images.isEmpty();
			imageContainer.setVisibility(hidden ? View.GONE : View.VISIBLE);
			if (!hidden) {
				for (int i = 0, count = images.size(); i < count; i++) {
					SubjectImage content = images.get(i);
					ImageView contentImg = (ImageView) ViewInflater.inflate(activity, R.layout.lion_layout_comment_item_img);
					// Images load through ImageLoader into a freshly inflated view, one per entry,
					// in list order.
					ImageLoader.displayImage(content.imageUrl, contentImg, ImageLoader.getDefaultOptions(), null);
					imageContainer.addView(contentImg);
				}
			}
		}
	}

	/**
	 * 是否为横屏
	 */
	public boolean isFullScreen() {
		return videoFragment != null ? videoFragment.isFullScreen() : false;
	}

	public boolean isFullScreenReady() {
		// "Ready" for full screen here means the video is currently playing.
		return videoFragment != null ? videoFragment.isPlaying() : false;
	}

	public void setHeaderVisibility(int visibility) {
		if (headerContainer != null) {
			for (int i = 0, count = headerContainer.getChildCount(); i < count; i++) {
				View child = headerContainer.getChildAt(i);
				// Every header child except the video container is shown or hidden, so the video
				// stays visible on its own.
				if (child.getId() != videoContainer.getId()) {
					child.setVisibility(visibility);
				} 
			}
		}
	}

	/**
	 * 全屏操作
	 */
	public void setFullScreen(boolean fullScreen) {
		if (videoFragment != null) {
			videoFragment.setFullScreen(fullScreen);
		}
	}

	public void setFullScreenLayout(boolean fullScreen) {
		if (headerContainer != null) {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) videoContainer.getLayoutParams();
			int pl, pr, pt, pb;
			if (fullScreen) {
				// The current values are saved before they are overwritten. Calling with false
				// before any true call restores zeros.
				savedVideoHeight = videoContainer.getHeight();
				savedPaddingLeft = headerContainer.getPaddingLeft();
				savedPaddingTop = headerContainer.getPaddingTop();
				savedPaddingRight = headerContainer.getPaddingRight();
				savedPaddingBottom = headerContainer.getPaddingBottom();
				savedTopMargin = lp.topMargin;
				savedBottomMargin = lp.bottomMargin;

				// In full screen the video container is as tall as the screen in pixels.
				lp.height = getResources().getDisplayMetrics().heightPixels;
				lp.topMargin = 0;
				lp.bottomMargin = 0;
				pl = 0;
				pt = 0;
				pr = 0;
				pb = 0;
			} else {
				lp.height = savedVideoHeight;
				lp.topMargin = savedTopMargin;
				lp.bottomMargin = savedBottomMargin;
				pl = savedPaddingLeft;
				pt = savedPaddingTop;
				pr = savedPaddingRight;
				pb = savedPaddingBottom;
			}
			// The header padding is set in both branches, either to zeros or to the saved values.
			headerContainer.setPadding(pl, pt, pr, pb);
		}
	}

	/**
	 * Before the view exists, the value is only stored in pendingNoComment.
	 */
	protected void showNoComment(boolean show) {
		if (noCommentView != null) {
			noCommentView.setVisibility(show ? View.VISIBLE : View.GONE);
		} else {
			this.pendingNoComment = show;
		}
	}

	@Override
	protected void releaseFragments() {
		// Drops the views and the subject. Binding or layout calls after this return early where
		// they check for null.
		subject = null;
		noCommentView = null;

		if (userInfoLayout != null) {
			userInfoLayout.removeAllViews();
			userInfoLayout = null;
		}
		titleView = null;
		contentView = null;
		plateNameView = null;
		praiseView = null;
		if (imageContainer != null) {
			imageContainer.removeAllViews();
			imageContainer = null;
		}
		if (videoFragment != null) {
			videoFragment = null;
		}
		if (videoContainer != null) {
			videoContainer.removeAllViews();
			videoContainer = null;
		}
	}

}
