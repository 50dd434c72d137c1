/*
 * Handler that unpacks HttpPostRequest messages on its Looper thread and calls the matching
 * ResultListener method, casting the payload to String for data and errors.
 */
package com.mellerel.net;

import android.os.Handler;
import android.os.Message;

final class PostRequestHandler extends Handler {
    private HttpPostRequest request;

    PostRequestHandler(HttpPostRequest r) {
        this.request = r;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // Checked per message: with no listener, the message is silently discarded. Codes other
        // than the three handled ones are ignored.
        if (request.listener == null) {
            return;
        }
        switch (message.what) {
            case HttpPostRequest.MSG_DONE:
                request.listener.onFinish();
                break;
            case HttpPostRequest.MSG_ERROR:
                String errMsg = (String) message.obj;
                request.listener.onError(errMsg);
                break;
            case HttpPostRequest.MSG_RESULT:
                String json = (String) message.obj;
                request.listener.onData(json);
                break;
        }
    }
}
