package com.mellerel.net;

import android.os.Handler;
import android.os.Message;

final class GetRequestHandler extends Handler {
    private HttpGetRequest request;

    GetRequestHandler(HttpGetRequest r) {
        this.request = r;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (request.listener == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                request.listener.onFinish();
                break;
            case 3:
                String errMsg = (String) msg.obj;
                request.listener.onError(errMsg);
                break;
            case 2:
                String json = (String) msg.obj;
                request.listener.onData(json);
                break;
        }
    }
}
