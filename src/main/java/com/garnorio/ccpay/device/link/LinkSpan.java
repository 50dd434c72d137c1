/*
 * Clickable text span that forwards a click to its LinkAction's open and draws the text in a fixed
 * color, with optional underline.
 */
package com.garnorio.ccpay.device.link;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan {
    private Context mContext;
    private int mTextColor;
     private LinkAction link;
    private boolean underlined;

    public LinkSpan(Context mContext, LinkAction link, int mTextColor, boolean underlined) {
        this.mContext = mContext;
        this.mTextColor = mTextColor;
        this.link = link;
        this.underlined = underlined;
    }

    @Override
    public void onClick(View widget) {
        // A span without a link ignores clicks.
        if (link != null) {
            link.open(mContext);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Color and underline are set after the superclass defaults, so they override them.
        super.updateDrawState(ds);
        ds.setColor(mTextColor);
        ds.setUnderlineText(underlined);
    }
}
