/*
 * Stand-in, written for this project from its callers: the maker's published SDK is not fetched here.
 */
package com.kochava.core.json.internal;

/**
 * A JSON object; its toString() is its JSON text.
 */
public interface JsonObjectApi {

    String getString(String key, String fallback);

    /**
     * @param orEmpty when the key holds no array, give an empty array instead of null
     */
    JsonArrayApi getJsonArray(String key, boolean orEmpty);

    void setString(String key, String value);

    void setDouble(String key, double value);

    void setJsonArray(String key, JsonArrayApi value);

    void setJsonElement(String key, JsonElementApi value);
}
