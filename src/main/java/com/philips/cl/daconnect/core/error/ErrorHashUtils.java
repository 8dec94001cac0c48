package com.philips.cl.daconnect.core.error;

public final class ErrorHashUtils {
    /**
     * Passes 31 as the multiplier together with both arguments.
     */
    public static int combineHash(int i, boolean z) {
        return rs.a_2.d(i, 31, z);
    }
}
