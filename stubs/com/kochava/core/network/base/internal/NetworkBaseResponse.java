/*
 * Stand-in, written for this project from its callers: the maker's published SDK is not fetched here.
 */
package com.kochava.core.network.base.internal;

import com.kochava.core.json.internal.JsonObjectApi;

public abstract class NetworkBaseResponse {
    protected final boolean isSuccess;
    protected final boolean isRetryAllowed;
    protected final long retryDelayMillis;
    protected final long startedTimeMillis;
    protected final long elapsedTimeMillis;
    protected final JsonObjectApi metrics;

    protected NetworkBaseResponse(final boolean isSuccess,
                                  final boolean isRetryAllowed,
                                  final long retryDelayMillis,
                                  final long startedTimeMillis,
                                  final long elapsedTimeMillis,
                                  final JsonObjectApi metrics) {
        this.isSuccess = isSuccess;
        this.isRetryAllowed = isRetryAllowed;
        this.retryDelayMillis = retryDelayMillis;
        this.startedTimeMillis = startedTimeMillis;
        this.elapsedTimeMillis = elapsedTimeMillis;
        this.metrics = metrics;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public boolean isRetryAllowed() {
        return isRetryAllowed;
    }

    public long getRetryDelayMillis() {
        return retryDelayMillis;
    }

    public JsonObjectApi getMetrics() {
        return metrics;
    }
}
