/*
 * Immutable pair built once by RequestTask.doInBackground; a non-2xx answer keeps its real status
 * code but still has a null body.
 */
package com.f.core.net.request;

/**
 * The answer to a RequestTask: the HTTP status code (-1 when no answer came) and the body, null
 * when the request failed.
 */
public final class RequestResult {

    private final int statusCode;
    private final String body;

    public RequestResult(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final String getBody() {
        return body;
    }
}
