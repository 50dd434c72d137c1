/*
 * Receives raw transport events: a body stream, an error text, or completion.
 */
package com.mellerel.net;

import java.io.InputStream;

public interface ResponseCallback {
    void onStream(InputStream stream);

    void onError(String error);

    void onComplete();
}
