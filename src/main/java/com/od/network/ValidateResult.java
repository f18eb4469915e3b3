package com.od.network;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.network.internal.NetworkValidateResultApi;

import org.jetbrains.annotations.Contract;

/**
 * retryDelayMillis has two meanings: negative means use the request's own default retry time, zero
 * or more is the exact wait. It only matters when isSuccess is false.
 */
@AnyThread
public final class ValidateResult implements NetworkValidateResultApi {
    public final boolean isSuccess;
    public final boolean isRetryAllowed;
    public final long retryDelayMillis;

    /**
     * @param isSuccess        Was the request successful.
     * @param isRetryAllowed   Should the request be retried again.
     * @param retryDelayMillis The time in milliseconds to wait before retrying.
     */
    public ValidateResult(final boolean isSuccess, final boolean isRetryAllowed, final long retryDelayMillis) {
        this.isSuccess = isSuccess;
        this.isRetryAllowed = isRetryAllowed;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Contract(pure = true, value = " -> new")
    @NonNull
    public static NetworkValidateResultApi failure() {
        // Final failure: no retry, and the delay is unused.
        return new ValidateResult(false, false, 0L);
    }

    /**
     * A negative delay makes the request fall back to its own default retry time.
     */
    @Contract(pure = true, value = " -> new")
    @NonNull
    public static NetworkValidateResultApi retryWithoutDelay() {
        return new ValidateResult(false, true, -1);
    }

    @Contract(pure = true, value = "_ -> new")
    @NonNull
    public static NetworkValidateResultApi retryAfter(final long retryDelayMillis) {
        // Negative input is clamped, so retryAfter(-500) waits 0 ms and can never select the
        // request's default. Only retryWithoutDelay does that.
        return new ValidateResult(false, true, Math.max(0L, retryDelayMillis));
    }

    @Contract(pure = true, value = " -> new")
    @NonNull
    public static NetworkValidateResultApi successResult() {
        // Delay and retry flag are ignored on success.
        return new ValidateResult(true, false, 0L);
    }

    /**
     * On a retry, should it wait this amount of time in milliseconds.
     *
     * @return the time in milliseconds to wait before retrying
     */
    @Override
    @Contract(pure = true)
    public long getRetryDelayMillis() {
        return retryDelayMillis;
    }

    /**
     * Should the request be retried again.
     *
     * @return {@code true} when the request should be retried again, {@code false} otherwise
     */
    @Override
    @Contract(pure = true)
    public boolean isRetryAllowed() {
        return isRetryAllowed;
    }

    /**
     * Was the request successful.
     *
     * @return {@code true} when the transmission was a success, {@code false} otherwise
     */
    @Override
    @Contract(pure = true)
    public boolean isSuccess() {
        return isSuccess;
    }
}
