/*
 * Stand-in, written for this project from its callers: the maker's published SDK is not fetched here.
 */
package com.kochava.core.network.internal;

public interface NetworkRequestApi {

    NetworkResponseApi transmit(int thisAttempt, NetworkValidateListener onNetworkValidate);

    NetworkResponseApi transmitWithTimeout(int thisAttempt, int timeoutMillis, NetworkValidateListener onNetworkValidate);
}
