/*
 * Link for a gift_id tag; open has an empty body, so clicking it does nothing.
 */
package com.garnorio.ccpay.device.link;

import android.content.Context;

public class GiftLink extends LinkAction {

    public GiftLink(String text, String value, int start, int end) {
        super(text, value, start, end);
    }

    @Override
    public void open(Context context) {
    }
}
