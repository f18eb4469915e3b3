/*
 * Holds one dated variation of a rotation URL: a start date string and the URIs that apply from
 * that date. fromJson reads the "start_ymd" and "urls" keys and toJson writes the same keys back,
 * so an instance can be stored and restored. getStartYmdInt gives the date as a number so
 * variations can be compared.
 */
package com.od.rotation;

import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.tracker.payload.internal.url.RotationUrlVariationApi;
import com.od.util.ValueConverter;
import com.od.json.JsonObjectFactory;

import org.jetbrains.annotations.Contract;

@AnyThread
public final class RotationUrlVariation implements RotationUrlVariationApi {
    public final String startYmd;
    public final Uri[] urls;
    
    public RotationUrlVariation(@NonNull final String startYmd,
                                @NonNull final Uri[] urls) {
        this.startYmd = startYmd;
        this.urls = urls;
    }
    
    /**
     * Creates a new instance from the json.
     *
     * @param data The {@link JsonObjectApi} data payload.
     * @return A new instance.
     */
    @NonNull
    @Contract("_ -> new")
    public static RotationUrlVariationApi fromJson(@NonNull final JsonObjectApi data) {
        // A missing start date is kept as the empty string rather than failing.
        final String startYmd = data.getString("start_ymd", "");
        final Uri[] urls = ValueConverter.toUriArray(data.getJsonArray("urls", true));
        return new RotationUrlVariation(startYmd, urls);
    }
    
    @Contract(pure = true)
    @Override
    @NonNull
    public String getStartYmd() {
        return startYmd;
    }
    
    @Contract(pure = true)
    @Override
    public int getStartYmdInt() {
        // 0 is passed to optInt as the fallback for a start date it cannot read.
        return ValueConverter.optInt(startYmd, 0);
    }
    
    @Contract(pure = true)
    @Override
    @NonNull
    public Uri[] getUrls() {
        // The stored array itself is returned, so writes to it change this instance.
        return urls;
    }
    
    /**
     * Converts this instance to json.
     */
    @Override
    @NonNull
    public JsonObjectApi toJson() {
        final JsonObjectApi data = JsonObjectFactory.build();
        data.setString("start_ymd", startYmd);
        data.setJsonArray("urls", ValueConverter.toJsonArray(urls));
        return data;
    }
    
}
