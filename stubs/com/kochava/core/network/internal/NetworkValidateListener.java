/*
 * Stand-in, written for this project from its callers: the maker's published SDK is not fetched here.
 */
package com.kochava.core.network.internal;

import com.kochava.core.json.internal.JsonElementApi;

/**
 * Decides whether an answer is accepted; readData is false when the call failed.
 */
public interface NetworkValidateListener {

    NetworkValidateResultApi onNetworkValidate(int attempt, boolean readData, JsonElementApi response);
}
