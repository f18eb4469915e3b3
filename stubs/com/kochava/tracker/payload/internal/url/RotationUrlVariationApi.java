/*
 * Stand-in, written for this project from its callers: the maker's published SDK is not fetched here.
 */
package com.kochava.tracker.payload.internal.url;

import android.net.Uri;

import com.kochava.core.json.internal.JsonObjectApi;

public interface RotationUrlVariationApi {

    String getStartYmd();

    int getStartYmdInt();

    Uri[] getUrls();

    JsonObjectApi toJson();
}
