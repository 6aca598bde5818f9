/*
 * Request methods a request can use; only GET and POST are defined.
 */
package com.android.app.lib.network.http;

public enum HttpMethod {
    GET, POST
}
