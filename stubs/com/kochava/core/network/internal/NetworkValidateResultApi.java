/*
 * Stand-in, written for this project from its callers: the maker's published SDK is not fetched here.
 */
package com.kochava.core.network.internal;

public interface NetworkValidateResultApi {

    boolean isSuccess();

    boolean isRetryAllowed();

    long getRetryDelayMillis();
}
