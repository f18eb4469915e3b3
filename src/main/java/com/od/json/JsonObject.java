/*
 * Wraps an org.json JSONObject behind JsonObjectApi. Getters fall back instead of throwing.
 * Setters route through put, which turns org.json's checked JSONException into an unchecked
 * exception. Arrays and elements passed in are unwrapped to their org.json values, so they must
 * come from this package's classes.
 */
package com.od.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonArrayApi;
import com.kochava.core.json.internal.JsonElementApi;
import com.kochava.core.json.internal.JsonObjectApi;
import com.od.util.ValueConverter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class JsonObject implements JsonObjectApi {
    final JSONObject json;

    JsonObject(@NonNull final JSONObject json) {
        this.json = json;
    }

    @Override
    public String getString(@NonNull final String key, final String fallback) {
        // A missing key or a non-string value, such as a number, gives the fallback.
        return ValueConverter.optString(json.opt(key), fallback);
    }

    /**
     * @param orEmpty when the key holds no array, give an empty array instead of null
     */
    @Nullable
    @Override
    public JsonArrayApi getJsonArray(@NonNull final String key, final boolean orEmpty) {
        // The result is null when the key is absent or its value is not an array.
        final JSONArray array = json.optJSONArray(key);
        if (array == null) {
            // The empty array is detached: adding to it does not create the key.
            return orEmpty ? JsonArrayFactory.build() : null;
        }
        // The wrapper shares the stored JSONArray, so appends through it change this object.
        return new JsonArray(array);
    }

    @Override
    public void setString(@NonNull final String key, @NonNull final String value) {
        put(key, value);
    }

    @Override
    public void setDouble(@NonNull final String key, final double value) {
        put(key, value);
    }

    @Override
    public void setJsonArray(@NonNull final String key, @NonNull final JsonArrayApi value) {
        // Only JsonArray instances pass this cast; the shared JSONArray is stored, not a copy.
        put(key, ((JsonArray) value).json);
    }

    @Override
    public void setJsonElement(@NonNull final String key, @NonNull final JsonElementApi value) {
        // The raw value, such as a string, number, org.json container or JSONObject.NULL, is
        // stored under the key.
        put(key, ((JsonElement) value).value);
    }

    private void put(final String key, final Object value) {
        try {
            // org.json rejects NaN and infinite numbers, so setDouble("x", Double.NaN) throws
            // here.
            json.put(key, value);
        } catch (final JSONException e) {
            // The exception is rethrown unchecked so that the setters need no throws clause.
            throw new IllegalArgumentException(e);
        }
    }

    @NonNull
    @Override
    public String toString() {
        return json.toString();
    }
}
