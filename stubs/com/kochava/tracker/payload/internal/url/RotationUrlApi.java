/*
 * Stand-in, written for this project from its callers: the maker's published SDK is not fetched here.
 */
package com.kochava.tracker.payload.internal.url;

import com.kochava.core.json.internal.JsonObjectApi;

public interface RotationUrlApi {

    String getTypeId();

    RotationUrlVariationApi getVariation(int ymdNumber);

    RotationUrlVariationApi[] getVariations();

    JsonObjectApi toJson();
}
