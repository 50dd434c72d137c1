/*
 * Runs a GET request and moves its outcome onto a handler thread. The constructors set the method
 * and point the inherited callback at this object. Through ResponseCallback, a body stream becomes
 * a result message, an error becomes an error message and completion becomes a done message.
 * GetRequestHandler hands each of these to the ResultListener.
 */
package com.mellerel.net;

import android.os.Handler;
import android.os.Message;

import java.io.InputStream;
import java.util.Map;

public final class HttpGetRequest extends HttpRequest implements ResponseCallback {

    /**
     * Message codes shared with GetRequestHandler; they must stay distinct for its switch.
     */
    static final int MSG_DONE = 1;
    static final int MSG_RESULT = 2;
    static final int MSG_ERROR = 3;

    ResultListener listener;

    /**
     * Made with the no-argument Handler constructor while the request is built, so it binds to the
     * constructing thread's Looper. That thread needs one, and listener calls run there.
     */
    private Handler handler = new GetRequestHandler(this);

    private HttpGetRequest(String url) {
        super(url);
        method = HttpMethod.GET;
        callback = this;
    }

    public HttpGetRequest(String url, Map map) {
        super(url, map);
        method = HttpMethod.GET;
        callback = this;
    }

    public final void setListener(ResultListener listener) {
        this.listener = listener;
    }

    private void sendError(String errMsg) {
        Message msgObj = new Message();
        msgObj.what = MSG_ERROR;
        msgObj.obj = errMsg;
        handler.sendMessage(msgObj);
    }

    private void sendResult(String json) {
        Message msgObj = new Message();
        msgObj.what = MSG_RESULT;
        msgObj.obj = json;
        handler.sendMessage(msgObj);
    }

    private ResultListener getListener() {
        return listener;
    }

    private void sendStart() {
        Message msgObj = new Message();
        msgObj.what = MSG_DONE;
        handler.sendMessage(msgObj);
    }

    @Override
    public final void onStream(InputStream i) {
        try {
            // Reads the whole body into memory with the inherited charset. Any read or decode
            // failure becomes a fixed error message instead.
            String s = StreamUtils.streamToString(i, charset);
            Message m = new Message();
            m.what = MSG_RESULT;
            m.obj = s;
            handler.sendMessage(m);
        } catch (Exception e) {
            sendError("数据流转化错误");
        }
    }

    @Override
    public final void onError(String s) {
        sendError(s);
    }

    @Override
    public final void onComplete() {
        Message msgObj = new Message();
        msgObj.what = MSG_DONE;
        handler.sendMessage(msgObj);
    }
}
