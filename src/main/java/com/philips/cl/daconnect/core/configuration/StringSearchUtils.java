package com.philips.cl.daconnect.core.configuration;

/**
 * Adds the string's hash to i and multiplies the sum by i2, one step of a combined hash.
 */
public final class StringSearchUtils {
    public static int search(String str, int i, int i2) {
        return (i + str.hashCode()) * i2;
    }
}
