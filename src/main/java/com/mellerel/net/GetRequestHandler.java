/*
 * Delivers an HttpGetRequest's results to its ResultListener on this handler's thread: MSG_DONE
 * calls onFinish, MSG_ERROR calls onError and MSG_RESULT calls onData, each with msg.obj cast to
 * String.
 */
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
        // The listener is read when each message arrives, so a listener set after the request
        // starts still gets later messages. With none set, messages are dropped.
        if (request.listener == null) {
            return;
        }
        switch (msg.what) {
            case HttpGetRequest.MSG_DONE:
                request.listener.onFinish();
                break;
            case HttpGetRequest.MSG_ERROR:
                String errMsg = (String) msg.obj;
                request.listener.onError(errMsg);
                break;
            case HttpGetRequest.MSG_RESULT:
                String json = (String) msg.obj;
                request.listener.onData(json);
                break;
        }
    }
}
