/*
 * Creates empty JSON objects for code outside the package; JsonArray and JsonObject also use it
 * for their empty fallbacks.
 */
package com.od.json;

import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObjectApi;

import org.json.JSONObject;

public final class JsonObjectFactory {

    private JsonObjectFactory() {
    }

    /**
     * Builds a new empty object.
     */
    @NonNull
    public static JsonObjectApi build() {
        return new JsonObject(new JSONObject());
    }
}
