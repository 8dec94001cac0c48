package com.philips.cl.daconnect.core.configuration;

/**
 * Forwards a string and two ints to an external helper.
 */
public final class StringSearchUtils {
    public static int search(String str, int i, int i2) {
        return com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2.d(i, i2, str);
    }
}
