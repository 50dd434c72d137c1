/*
 * Foreground color span that also sets the text size: super applies the color, then the paint size
 * is set in pixels from the stored value.
 */
package com.garnorio.ccpay.textstyle;

import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

/**
 * <p>Title: SizedColorSpan.java</p>
 * <p>Description:大小色彩</p>
 */
public class SizedColorSpan extends ForegroundColorSpan {

    private float textSize;

    public SizedColorSpan(int color, float textSize) {
        super(color);
        this.textSize = textSize;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setTextSize(textSize);
    }
}
