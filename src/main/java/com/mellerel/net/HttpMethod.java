/*
 * The two request verbs a request subclass assigns to its method field.
 */
package com.mellerel.net;

enum HttpMethod {
    POST, GET
}
