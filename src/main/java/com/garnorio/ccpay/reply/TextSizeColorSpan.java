package com.garnorio.ccpay.reply;

import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

@SuppressLint("ParcelCreator")
public class TextSizeColorSpan extends ForegroundColorSpan {

    private float textSize;

    public TextSizeColorSpan(int color, float textSize) {
        super(color);
        this.textSize = textSize;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setTextSize(textSize);
    }
}
