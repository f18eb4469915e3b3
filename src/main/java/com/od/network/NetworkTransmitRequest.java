package com.od.network;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kochava.core.json.internal.JsonElementApi;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.network.base.internal.NetworkBaseRequest;
import com.kochava.core.network.internal.NetworkRequestApi;
import com.kochava.core.network.internal.NetworkResponseApi;
import com.kochava.core.network.internal.NetworkValidateListener;
import com.kochava.core.network.internal.NetworkValidateResultApi;
import com.od.util.TimeUtils;
import com.od.util.ValueConverter;
import com.od.json.JsonElementFactory;
import com.od.json.JsonObjectFactory;

import java.io.IOException;

import org.jetbrains.annotations.Contract;

/**
 * Uses {@link NetworkBaseRequest} for the majority of the logic and reads the response as JSON.
 */
@AnyThread
public final class NetworkTransmitRequest
    extends NetworkBaseRequest
    implements NetworkRequestApi
{
    /**
     * data may be null; create passes null for a request without a body, while createWithElement
     * always passes one.
     */
    public NetworkTransmitRequest(@NonNull final Context context, @NonNull final Uri url, @Nullable final JsonElementApi data) {
        super(context, url, data);
    }
    
    
    /**
     * Creates a request without data.
     * @param context The {@link Context}.
     * @param url The {@link Uri} url.
     * @return the {@link NetworkRequestApi}
     */
    @NonNull
    @Contract(pure = true, value = "_, _ -> new")
    public static NetworkRequestApi create(@NonNull final Context context, @NonNull final Uri url) {
        return new NetworkTransmitRequest(context, url, null);
    }
    
    /**
     * Creates a request that sends the given data.
     * @param context The {@link Context}.
     * @param url The {@link Uri} url.
     * @param data The data object to post
     * @return the {@link NetworkRequestApi}
     */
    @NonNull
    @Contract(pure = true, value = "_, _, _ -> new")
    public static NetworkRequestApi createWithElement(@NonNull final Context context, @NonNull final Uri url, @NonNull final JsonElementApi data) {
        return new NetworkTransmitRequest(context, url, data);
    }
    
    /**
     * Validates the response and builds the matching {@link NetworkResponseApi}.
     *
     * @param thisAttempt          The current attempt.
     * @param onNetworkValidate    The {@link NetworkValidateListener}.
     * @param startedTimeMillis    The start time for when the request started.
     * @param elapsedTimeMillis    The time it took to run the request.
     * @param metrics              The new built request metrics so far.
     * @param readData             Did the read data work.
     * @param responseElement      A response {@link JsonElementApi} .
     * @return the {@link NetworkResponseApi}
     */
    @NonNull
    public final NetworkResponseApi buildResponse(final int thisAttempt,
                                                  @NonNull final NetworkValidateListener onNetworkValidate,
                                                  final long startedTimeMillis,
                                                  final long elapsedTimeMillis,
                                                  @NonNull final JsonObjectApi metrics,
                                                  final boolean readData,
                                                  @NonNull final JsonElementApi responseElement) {
        
        // The listener alone decides success, retry and delay. readData is false only when the
        // HTTP call threw, so the listener can tell a failed read from a bad response.
        final NetworkValidateResultApi validateResult = onNetworkValidate.onNetworkValidate(thisAttempt, readData, responseElement);
        
        // On failure, a negative delay (only ValidateResult.retryWithoutDelay gives one) falls
        // back to getRetryTimeMillis(thisAttempt); zero or more is used as given.
        if (validateResult.isSuccess()) {
            // Good
            return NetworkResponse.success(startedTimeMillis, elapsedTimeMillis, metrics, responseElement);
        }
        
        // Bad
        if (validateResult.getRetryDelayMillis() < 0) {
            // Does its own default
            return NetworkResponse.failure(startedTimeMillis, elapsedTimeMillis, validateResult.isRetryAllowed(), this.getRetryTimeMillis(thisAttempt), metrics);
        }
        
        // Does its own set
        return NetworkResponse.failure(startedTimeMillis, elapsedTimeMillis, validateResult.isRetryAllowed(), validateResult.getRetryDelayMillis(), metrics);
    }
    
    /**
     * Attempts to transmit the payload at the configured url, and call validate.
     * Returns whether or not it was successful, and has the ability to
     * provide a decision on if it should try to send again, and a delay.
     * {@link NetworkBaseRequest#transmitWithTimeout(int, int, NetworkValidateListener)}
     *
     * @param thisAttempt       The current attempt.
     * @param onNetworkValidate The {@link NetworkValidateListener}.
     * @return the {@link NetworkResponseApi}
     */
    @WorkerThread
    @Override
    @NonNull
    public synchronized NetworkResponseApi transmit(final int thisAttempt,
                                                    @NonNull final NetworkValidateListener onNetworkValidate) {
        // Default timeout is 20 seconds.
        return transmitWithTimeout(thisAttempt, 20000, onNetworkValidate);
    }
    
    /**
     * Attempts to transmit the payload at the configured url, and call validate.
     * Returns whether or not it was successful, and has the ability to
     * provide a decision on if it should try to send again, and a delay.
     * {@link NetworkBaseRequest#transmitWithTimeout(int, int, NetworkValidateListener)}
     *
     * @param thisAttempt       The current attempt.
     * @param timeoutMillis     The API request timeoutMillis in milliseconds.
     * @param onNetworkValidate The {@link NetworkValidateListener}.
     * @return the {@link NetworkResponseApi}
     */
    @WorkerThread
    @Override
    @NonNull
    public synchronized NetworkResponseApi transmitWithTimeout(final int thisAttempt,
                                                               final int timeoutMillis,
                                                               @NonNull final NetworkValidateListener onNetworkValidate) {
        // Taken before the call so elapsed time and duration cover the whole attempt, including
        // the read.
        final long startedTimeMillis = TimeUtils.currentTimeMillis();
        final JsonObjectApi metrics = JsonObjectFactory.build();
        // Stays at this initial value when the HTTP call throws, so the catch and finally blocks
        // still have a non-null element to pass on and record.
        JsonElementApi responseElement = JsonElementFactory.fromString("");
        
        try {
            // metrics is passed in so the base call can add its own entries to the same object.
            responseElement = httpCallRespondJsonElement(metrics, context, url, headers, data, timeoutMillis);
            
        } catch (final IOException ex) {
            // getMessage() can be null, hence the default passed to optString.
            metrics.setString("error", ValueConverter.optString(ex.getMessage(), ""));
            metrics.setString("stacktrace", ValueConverter.optString(Log.getStackTraceString(ex), ""));
            // The return value is computed before finally runs, so on this path the listener sees
            // metrics without duration, url or response; finally adds them to the same object
            // afterwards.
            return buildResponse(thisAttempt, onNetworkValidate, startedTimeMillis, TimeUtils.currentTimeMillis() - startedTimeMillis, metrics, false, responseElement);
            
        } finally {
            // Runs on both paths. On success it runs before the last buildResponse, so validation
            // sees full metrics. Duration goes through millisToSeconds, while elapsedTimeMillis
            // stays in milliseconds.
            metrics.setDouble("duration", TimeUtils.millisToSeconds(TimeUtils.currentTimeMillis() - startedTimeMillis));
            metrics.setString("url", url.toString());
            metrics.setJsonElement("response", responseElement);
        }
        // Metrics are complete here, before validation of a successful read
        return buildResponse(thisAttempt, onNetworkValidate, startedTimeMillis, TimeUtils.currentTimeMillis() - startedTimeMillis, metrics, true, responseElement);
    }
}
