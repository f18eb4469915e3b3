/*
 * Wraps an org.json JSONArray behind JsonArrayApi. Reads never throw: a missing or wrongly typed
 * entry gives the caller's fallback, null, or a new empty object. Writes append to the end and can
 * skip a value whose JSON text is already present. The json field is package-visible so that
 * JsonObject.setJsonArray can unwrap it, just as addJsonObject unwraps JsonObject.
 */
package com.od.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonArrayApi;
import com.kochava.core.json.internal.JsonObjectApi;
import com.od.util.ValueConverter;

import org.json.JSONArray;
import org.json.JSONObject;

final class JsonArray implements JsonArrayApi {
    final JSONArray json;

    JsonArray(@NonNull final JSONArray json) {
        this.json = json;
    }

    @Override
    public int length() {
        return json.length();
    }

    @Override
    public String getString(final int index, final String fallback) {
        // opt gives null past the end, and optString accepts only real strings, so an out-of-range
        // index or a numeric entry such as 7 yields the fallback, not "7".
        return ValueConverter.optString(json.opt(index), fallback);
    }

    /**
     * @param orEmpty when the entry is no object, give an empty object instead of null
     */
    @Nullable
    @Override
    public JsonObjectApi getJsonObject(final int index, final boolean orEmpty) {
        // optJSONObject gives null both for an index past the end and for an entry that is not an
        // object.
        final JSONObject object = json.optJSONObject(index);
        if (object == null) {
            // The empty object is new and not stored in this array, so writes to it never reach
            // the array.
            return orEmpty ? JsonObjectFactory.build() : null;
        }
        // The wrapper shares this JSONObject, so changes made through it show up in the array.
        return new JsonObject(object);
    }

    @Override
    public void addString(@NonNull final String value, final boolean allowDuplicate) {
        add(value, allowDuplicate);
    }

    @Override
    public void addJsonObject(@NonNull final JsonObjectApi value, final boolean allowDuplicate) {
        // value must be this package's JsonObject; any other JsonObjectApi implementation fails
        // the cast with ClassCastException.
        add(((JsonObject) value).json, allowDuplicate);
    }

    private void add(final Object value, final boolean allowDuplicate) {
        if (!allowDuplicate) {
            for (int i = 0; i < json.length(); ++i) {
                // Values are compared by their JSON text, so the string "1" counts as a duplicate
                // of the number 1.
                if (value.toString().equals(json.opt(i).toString())) {
                    return;
                }
            }
        }
        json.put(value);
    }

    @NonNull
    @Override
    public String toString() {
        return json.toString();
    }
}
