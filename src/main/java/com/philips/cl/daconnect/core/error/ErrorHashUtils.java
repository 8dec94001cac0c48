package com.philips.cl.daconnect.core.error;

public final class ErrorHashUtils {
    /**
     * Adds the boolean's hash to i and multiplies the sum by 31, one step of a combined hash.
     */
    public static int combineHash(int i, boolean z) {
        return (i + Boolean.hashCode(z)) * 31;
    }
}
