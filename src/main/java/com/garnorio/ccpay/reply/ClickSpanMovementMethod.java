/*
 * Movement method that tracks which ReplyUserSpan is under the finger, shows it as pressed while
 * it is held, and fires its click when the finger lifts. One lazily created instance keeps the
 * pressed span between events, so DOWN, MOVE and UP or CANCEL within a gesture all update the same
 * field. Other actions, and touches that neither hit a span nor follow a pressed one, fall back to
 * LinkMovementMethod.
 */
package com.garnorio.ccpay.reply;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 其他控件事件拦截，自按下文本，触发事件拦截
 *
 */
public class ClickSpanMovementMethod extends LinkMovementMethod {

    private ReplyUserSpan pressedSpan;
    private static ClickSpanMovementMethod instance;

    public static ClickSpanMovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickSpanMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {

            // This converts view coordinates into text layout coordinates by removing padding and
            // adding scroll. For example, x 50 with paddingLeft 10 and scrollX 0 gives 40.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            // 找到对应偏移位置上的span，然后把选中状态设定为true
            ReplyUserSpan[] links = buffer.getSpans(off, off, ReplyUserSpan.class);
            if (links.length != 0) {
                ReplyUserSpan link = links[0];
                // A different span was pressed before, so it is cleared before the switch;
                // otherwise both would stay highlighted.
                if (!link.equals(pressedSpan) && pressedSpan != null) {
                    pressedSpan.setPressed(false);
                }
                pressedSpan = link;
                pressedSpan.setPressed(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE);
                // The tag is a Boolean, true while the span is held and false on UP or CANCEL, so
                // other code can read the pressed state.
                widget.setTag(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE);
                if (action == MotionEvent.ACTION_UP) { // 手指松开后执行点击
                    pressedSpan.onClick(widget);
                }
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // The gesture has ended, so the span is forgotten and the next DOWN starts
                    // fresh.
                    pressedSpan = null;
                }
                // 主动调用以改变显示的状态
                widget.invalidate();
                // The event is consumed here so that LinkMovementMethod does not handle it as
                // well.
                return true;
            } else if (pressedSpan != null) {
                pressedSpan.setPressed(false);
                pressedSpan = null;
                widget.invalidate();
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
