/*
 * Static null tests whose Contract annotations tell static analysis that null gives true or false.
 * The private constructor keeps the class from being instantiated.
 */
package com.od.checks;

import org.jetbrains.annotations.Contract;

public final class NullChecks {

    private NullChecks() {
    }

    @Contract(value = "null -> true; !null -> false", pure = true)
    public static boolean isNull(final Object value) {
        return value == null;
    }

    @Contract(value = "null -> false; !null -> true", pure = true)
    public static boolean isNotNull(final Object value) {
        return value != null;
    }
}
