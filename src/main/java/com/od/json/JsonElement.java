package com.od.json;

import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonElementApi;

import org.json.JSONObject;

/**
 * Any JSON value: an org.json object or array, a string, number, boolean or {@link JSONObject#NULL}.
 */
final class JsonElement implements JsonElementApi {
    final Object value;

    JsonElement(@NonNull final Object value) {
        this.value = value;
    }

    @NonNull
    @Override
    public String toString() {
        return value instanceof String ? JSONObject.quote((String) value) : value.toString();
    }
}
