package com.od.network;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonElementApi;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.network.base.internal.NetworkBaseResponse;
import com.kochava.core.network.internal.NetworkResponseApi;
import com.od.json.JsonElementFactory;

import org.jetbrains.annotations.Contract;

/**
 * Network Worker Response Payload
 */
@AnyThread
public final class NetworkResponse
        extends NetworkBaseResponse
        implements NetworkResponseApi {
    /**
     * Public, so it can be read directly even on failure, where getData throws instead.
     */
    public final JsonElementApi data;

    /**
     * Nothing checks that data fits isSuccess; use success or failure to keep them consistent.
     */
    public NetworkResponse(final boolean isSuccess,
                           final boolean isRetryAllowed,
                           final long retryDelayMillis,
                           final long startedTimeMillis,
                           final long elapsedTimeMillis,
                           @NonNull final JsonObjectApi metrics,
                           @NonNull final JsonElementApi data) {
        super(isSuccess, isRetryAllowed, retryDelayMillis, startedTimeMillis, elapsedTimeMillis, metrics);
        this.data = data;
    }

    /**
     * Builds a success response for returning.
     *
     * @param startedTimeMillis The start time for when the request started.
     * @param elapsedTimeMillis The time it took to run the request.
     * @param metrics           The built request metrics.
     * @param data              The  {@link JsonElementApi} that was read.
     * @return the {@link NetworkResponseApi}
     */
    @NonNull
    @Contract(pure = true)
    public static NetworkResponseApi success(final long startedTimeMillis,
                                             final long elapsedTimeMillis,
                                             @NonNull final JsonObjectApi metrics,
                                             @NonNull final JsonElementApi data) {
        // A success never allows a retry and always has delay 0.
        return new NetworkResponse(true, false, 0, startedTimeMillis, elapsedTimeMillis, metrics, data);
    }

    /**
     * Builds a failure response for returning.
     *
     * @param startedTimeMillis The start time for when the request started.
     * @param elapsedTimeMillis The time it took to run the request.
     * @param isRetryAllowed    Should the request be retried again.
     * @param retryDelayMillis  The time in milliseconds to wait before retrying.
     * @param metrics           The built request metrics.
     * @return the {@link NetworkResponseApi}
     */
    @NonNull
    @Contract(pure = true)
    public static NetworkResponseApi failure(final long startedTimeMillis,
                                             final long elapsedTimeMillis,
                                             final boolean isRetryAllowed,
                                             final long retryDelayMillis,
                                             @NonNull final JsonObjectApi metrics) {
        // The response element read from the server is not kept. Data is a fresh element built
        // from an empty string, so on failure the body is only available under the "response" key
        // of metrics.
        return new NetworkResponse(false, isRetryAllowed, retryDelayMillis, startedTimeMillis, elapsedTimeMillis, metrics, JsonElementFactory.fromString(""));
    }

    /**
     * Returns the {@link JsonElementApi} that was created from the payload response.
     * <p>
     * Can only be used with successful responses.
     *
     * @return the {@link JsonElementApi}
     * @throws IllegalStateException on failure.
     */
    @Contract(pure = true)
    @Override
    @NonNull
    public JsonElementApi getData() {
        // Callers must check isSuccess first; a failed response throws here instead of returning
        // data.
        if (!isSuccess()) {
            throw new IllegalStateException("Data not accessible on failure.");
        }
        return data;
    }
}
