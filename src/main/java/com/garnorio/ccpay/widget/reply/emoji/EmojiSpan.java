/*
 * Image span that draws an emoji drawable vertically centred on its text line and widens the line
 * metrics so the image fits.
 */
package com.garnorio.ccpay.widget.reply.emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class EmojiSpan extends ImageSpan {
    public EmojiSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    /**
     * When metrics are requested, ascent and descent are set so the line spans the image height,
     * raised by a quarter of the font height. Example: font height 40 and image height 60 give
     * centerY 20 and halfY 40, so ascent is -40 and descent is 20. The width is bounds.right.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect bounds = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            //文本的高度
            int fontHeight = fmPaint.bottom - fmPaint.top;
            //图片的高度
            int drHeight = bounds.bottom - bounds.top;

            int centerY = (drHeight / 2) - (fontHeight / 4);

            int halfY = (fontHeight / 4) + (drHeight / 2);
            fm.ascent = -halfY;
            fm.top = -halfY;
            fm.bottom = centerY;
            fm.descent = centerY;

        }
        return bounds.right;
    }

    /**
     * Centres the image within top..bottom. With top 0, bottom 80 and image bottom 60, transY is
     * 10. save and restore keep the translation from reaching later drawing.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        canvas.save();

        int transY = ((bottom - top) - d.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
