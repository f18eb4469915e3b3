package com.od.util;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonArrayApi;
import com.od.json.JsonArrayFactory;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Contract;

public final class ValueConverter {

    private ValueConverter() {
    }

    /**
     * Returns the value when it is a string, else the fallback.
     */
    @Contract(pure = true)
    public static String optString(@Nullable final Object value, final String fallback) {
        return value instanceof String ? (String) value : fallback;
    }

    /**
     * Parses the text as a whole number, or returns the fallback when it is none.
     */
    @Contract(pure = true)
    public static int optInt(@Nullable final String value, final int fallback) {
        if (value == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (final NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Parses each string entry of the array as a {@link Uri}; other entries are left out.
     */
    @NonNull
    public static Uri[] toUriArray(@NonNull final JsonArrayApi array) {
        final List<Uri> urls = new ArrayList<>();
        for (int i = 0; i < array.length(); ++i) {
            final String url = array.getString(i, null);
            if (url != null) {
                urls.add(Uri.parse(url));
            }
        }
        return urls.toArray(new Uri[0]);
    }

    @NonNull
    public static JsonArrayApi toJsonArray(@NonNull final Uri[] urls) {
        final JsonArrayApi array = JsonArrayFactory.build();
        for (final Uri url : urls) {
            array.addString(url.toString(), true);
        }
        return array;
    }
}
