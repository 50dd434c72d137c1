/*
 * Consumer-facing callbacks for request start, decoded text data, errors and finish.
 */
package com.mellerel.net;

public interface ResultListener {
    void onStart();

    void onData(String json);

    void onError(String error);

    void onFinish();
}
