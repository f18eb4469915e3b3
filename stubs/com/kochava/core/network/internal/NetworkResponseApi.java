/*
 * Stand-in, written for this project from its callers: the maker's published SDK is not fetched here.
 */
package com.kochava.core.network.internal;

import com.kochava.core.json.internal.JsonElementApi;
import com.kochava.core.json.internal.JsonObjectApi;

public interface NetworkResponseApi {

    boolean isSuccess();

    boolean isRetryAllowed();

    long getRetryDelayMillis();

    JsonObjectApi getMetrics();

    JsonElementApi getData();
}
