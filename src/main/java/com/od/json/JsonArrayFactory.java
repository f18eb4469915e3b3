/*
 * Creates empty JSON arrays for code outside the package, because JsonArray and its constructor
 * are package-private.
 */
package com.od.json;

import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonArrayApi;

import org.json.JSONArray;

public final class JsonArrayFactory {

    private JsonArrayFactory() {
    }

    /**
     * Builds a new empty array.
     */
    @NonNull
    public static JsonArrayApi build() {
        return new JsonArray(new JSONArray());
    }
}
