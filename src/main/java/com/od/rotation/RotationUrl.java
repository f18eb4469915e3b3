package com.od.rotation;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonArrayApi;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.tracker.payload.internal.url.RotationUrlApi;
import com.kochava.tracker.payload.internal.url.RotationUrlVariationApi;
import com.od.json.JsonArrayFactory;
import com.od.json.JsonObjectFactory;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Contract;

/**
 * Holds a type id and its dated variations. getVariation scans from the end, so the array is
 * expected to be ordered by ascending start date.
 */
@AnyThread
public final class RotationUrl implements RotationUrlApi {
    public final String typeId;
    public final RotationUrlVariationApi[] variations;
    
    /**
     * The array is stored as given, and getVariations returns this same array.
     */
    public RotationUrl(@NonNull final String typeId,
                       @NonNull final RotationUrlVariationApi[] variations) {
        this.typeId = typeId;
        this.variations = variations;
    }
    
    /**
     * Returns a blank one instance.
     */
    @NonNull
    @Contract(pure = true, value = " -> new")
    public static RotationUrlApi empty() {
        return new RotationUrl();
    }
    
    /**
     * Creates a new instance from the json.
     *
     * @param data The {@link JsonObjectApi} data payload.
     * @return A new instance.
     */
    @NonNull
    @Contract("_ -> new")
    public static RotationUrlApi fromJson(@NonNull final JsonObjectApi data) {
        // A missing type_id becomes an empty string, not null.
        final String typeId = data.getString("type_id", "");
        final RotationUrlVariationApi[] variations = fromJsonArray(data.getJsonArray("variations", true));
        return new RotationUrl(typeId, variations);
    }
    
    /**
     * Converts the json array into individual instances.
     *
     * @param array The json array to convert.
     * @return the {@link RotationUrlVariationApi} array.
     */
    @NonNull
    public static RotationUrlVariationApi[] fromJsonArray(@NonNull final JsonArrayApi array) {
        final List<RotationUrlVariationApi> data = new ArrayList<>();
        
        for (int i = 0; i < array.length(); ++i) {
            // Entries that are not objects are skipped, so the result can be shorter than the
            // input and indices may not match.
            final JsonObjectApi variation = array.getJsonObject(i, false);
            if (variation != null) {
                data.add(RotationUrlVariation.fromJson(variation));
            }
        }
        return data.toArray(new RotationUrlVariationApi[0]);
    }
    
    /**
     * Same rule as fromJsonArray: non-object entries are dropped.
     */
    @NonNull
    public static List<RotationUrlApi> listFromJsonArray(@NonNull final JsonArrayApi array) {
        final List<RotationUrlApi> data = new ArrayList<>();
        
        for (int i = 0; i < array.length(); ++i) {
            final JsonObjectApi rotationUrl = array.getJsonObject(i, false);
            if (rotationUrl != null) {
                data.add(fromJson(rotationUrl));
            }
        }
        return data;
    }
    
    /**
     * Creates an instance with no type id and no variations.
     */
    public RotationUrl() {
        this.typeId = "";
        this.variations = new RotationUrlVariationApi[0];
    }
    
    @Contract(pure = true)
    @Override
    @NonNull
    public String getTypeId() {
        return typeId;
    }
    
    /**
     * Returns the last variation whose start YMD is at or before the given value.
     *
     * @param ymdNumber The date as a YMD number.
     * @return The variation to use, or {@code null} if none are valid.
     */
    @Nullable
    @Override
    public RotationUrlVariationApi getVariation(final int ymdNumber) {
        // With starts 20200101 and 20210601, ymd 20210101 gives the first variation and 20190101
        // gives null. If the array is unsorted, the last matching entry wins, not the latest
        // start.
        for (int i = variations.length - 1; i >= 0; --i) {
            final RotationUrlVariationApi variation = variations[i];
            if (ymdNumber >= variation.getStartYmdInt()) {
                return variation;
            }
        }
        return null;
    }
    
    @Contract(pure = true)
    @Override
    @NonNull
    public RotationUrlVariationApi[] getVariations() {
        return variations;
    }
    
    /**
     * Converts this instance to json.
     */
    @Override
    @NonNull
    public JsonObjectApi toJson() {
        final JsonObjectApi data = JsonObjectFactory.build();
        data.setString("type_id", typeId);
        data.setJsonArray("variations", toJsonArray(variations));
        return data;
    }
    
    /**
     * Converts the variations array into a json array.
     *
     * @param variations The variations to use.
     * @return the json array of the variations.
     */
    @NonNull
    public static JsonArrayApi toJsonArray(@NonNull final RotationUrlVariationApi[] variations) {
        final JsonArrayApi array = JsonArrayFactory.build();
        for (final RotationUrlVariationApi variation : variations) {
            // Null entries are left out, so the output can be shorter than the array.
            if (variation != null) {
                array.addJsonObject(variation.toJson(), true);
            }
        }
        return array;
    }
    
}
