package com.garnorio.ccpay.device.link;

import android.content.Context;

public class UserLink extends LinkAction {
    public UserLink(String t, String v, int s, int e) {
        super(t, v, s, e);
    }

    @Override
    public void open(Context context) {
    }
}
