package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.pay.sdk.help.R;

/**
 * Toggles one help row open or closed, using the body's current visibility as the state, so it
 * stays consistent with the collapse applied on every bind; the divider and the arrow icon follow
 * the body.
 */
class HelpToggleListener implements View.OnClickListener {

	final HelpAdapter owner;
	final HelpAdapter.HelpHolder holder;

	HelpToggleListener(HelpAdapter owner, HelpAdapter.HelpHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.contentView.getVisibility() == View.VISIBLE) {
			holder.divider.setVisibility(View.GONE);
			holder.contentView.setVisibility(View.GONE);
			holder.arrowView
					.setImageResource(R.drawable.lion_arrow_bottom_gray);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
			holder.contentView.setVisibility(View.VISIBLE);
			holder.arrowView.setImageResource(R.drawable.lion_arrow_top_gray);
		}
	}
}
