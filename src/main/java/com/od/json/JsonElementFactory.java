package com.od.json;

import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonElementApi;

import org.json.JSONException;
import org.json.JSONTokener;

public final class JsonElementFactory {

    private JsonElementFactory() {
    }

    /**
     * Parses the text as JSON (object, array or value); text that is not JSON becomes a string
     * value of its own, so "" gives an empty string.
     */
    @NonNull
    public static JsonElementApi fromString(@NonNull final String text) {
        try {
            final JSONTokener tokener = new JSONTokener(text);
            final Object value = tokener.nextValue();
            if (tokener.nextClean() == 0) {
                return new JsonElement(value);
            }
        } catch (final JSONException e) {
            // Not JSON: kept as text below.
        }
        return new JsonElement(text);
    }
}
