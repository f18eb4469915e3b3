/*
 * Reads the wall clock in milliseconds and converts milliseconds to fractional seconds; for
 * example, 1500 becomes 1.5.
 */
package com.od.util;

import org.jetbrains.annotations.Contract;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Contract(pure = true)
    public static double millisToSeconds(final long millis) {
        return millis / 1000.0;
    }
}
