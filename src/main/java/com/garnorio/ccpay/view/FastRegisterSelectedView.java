package com.garnorio.ccpay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 注册对话框两个标签页下方的指示条
 */
public class FastRegisterSelectedView extends View {
    private static final int TAB_COUNT = 2;
    private final Paint paint = new Paint();
    private int selection;

    public FastRegisterSelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xffff6600);
    }

    public void setSelection(int selection) {
        this.selection = selection;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() / (float) TAB_COUNT;
        canvas.drawRect(width * selection, 0, width * (selection + 1), getHeight(), paint);
    }
}
