/*
 * Stand-in, written for this project from its callers: the maker's published SDK is not fetched here.
 */
package com.kochava.core.json.internal;

/**
 * A JSON array; its toString() is its JSON text.
 */
public interface JsonArrayApi {

    int length();

    String getString(int index, String fallback);

    /**
     * @param orEmpty when the entry is no object, give an empty object instead of null
     */
    JsonObjectApi getJsonObject(int index, boolean orEmpty);

    /**
     * @param allowDuplicate when false, a value already in the array is not added again
     */
    void addString(String value, boolean allowDuplicate);

    /**
     * @param allowDuplicate when false, a value already in the array is not added again
     */
    void addJsonObject(JsonObjectApi value, boolean allowDuplicate);
}
