/*
 * Expandable FAQ list: each row shows a group title and, once tapped, a body built by joining
 * every item's title in a 14dp span with its content reformatted into blank-line-separated
 * paragraphs. Views are found once and cached in a HelpHolder on the row's tag, and each bind
 * collapses the row before HelpToggleListener takes over the toggling.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.bean.FaqGroup;
import com.garnorio.ccpay.bean.FaqItem;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.pay.sdk.help.R;

import java.util.List;

/**
 * 帮助列表中的适配器
 *
 */
public class HelpAdapter extends BaseDataAdapter<FaqGroup> {
	public HelpAdapter(Context context, List<FaqGroup> items) {
		super(context, items);
	}

	@Override
	public View createView(Context context, int position, View parent) {
		return ViewInflater.inflate(context,
				R.layout.lion_layout_help_item);
	}

	@Override
	public void bindView(Context context, final int position, View convertView) {
		// 当前对应的数据对象
		final FaqGroup group = items.get(position);

		HelpHolder holder;
		// A freshly inflated row has no tag yet, while a recycled one already carries its holder,
		// so the view lookups run once per row view.
		if (convertView.getTag() == null) {
			holder = new HelpHolder();
			convertView.setTag(holder);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.lion_layout_title_help);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.lion_layout_content_help);
			holder.divider = convertView
					.findViewById(R.id.lion_layout_line_help);
			holder.arrowView = (ImageView) convertView
					.findViewById(R.id.lion_layout_arrow_help);
		} else {
			holder = (HelpHolder) convertView.getTag();
		}

		holder.titleView.setText(group.title);
		List<FaqItem> faqItemList = group.items;
		SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
		for (FaqItem faqItem : faqItemList) {
			if (!TextUtils.isEmpty(faqItem.title)) {
				stringBuilder.append("\n");
				SpannableString spannableString = new SpannableString(faqItem.title);
				// Passing true makes 14 a dip size rather than pixels, so the title scales with
				// screen density.
				AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(14, true);
				spannableString.setSpan(textSizeSpan, 0, spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				stringBuilder.append(spannableString);
				stringBuilder.append("\n");
			}
			if (!TextUtils.isEmpty(faqItem.content)) {
				stringBuilder.append(formatContent(faqItem.content));
			}
		}
		holder.contentView.setText(stringBuilder);
		// 复用的行先收起
		holder.divider.setVisibility(View.GONE);
		holder.contentView.setVisibility(View.GONE);
		holder.arrowView.setImageResource(R.drawable.lion_arrow_bottom_gray);

		convertView.setOnClickListener(new HelpToggleListener(this, holder));
	}

	/**
	 * Drops blank lines and follows each kept line with a blank line, after a leading newline. For
	 * content a, empty line, b, the buffer becomes newline, a, two newlines, b, two newlines, and
	 * the final delete leaves a single newline after b. If every line is blank the result is one
	 * newline, because a length of 1 skips the delete.
	 */
	private String formatContent(String content) {
		String[] contents = content.split("\n");
		StringBuffer sb = new StringBuffer();
		sb.append("\n");
		for (String item : contents) {
			if (!TextUtils.isEmpty(item) && item.trim().length() != 0) {
				sb.append(item);
				sb.append("\n\n");
			}
		}
		if (sb.length() > 1) {
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}

	class HelpHolder {
		TextView titleView;
		TextView contentView;
		View divider;
		ImageView arrowView;

		private HelpHolder() {}
	}

}
