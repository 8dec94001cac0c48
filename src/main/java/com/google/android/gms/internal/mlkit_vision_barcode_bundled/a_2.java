package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/**
 * Shared steps of the app's generated hashCode methods (not an ML Kit class: the shrinker put them
 * under this package). Each step adds one field's hash to the running result and multiplies by the
 * factor, as util.ObjectUtils.combineHash does for int fields.
 */
public final class a_2 {

    private a_2() {
    }

    /** Folds a String field into result: (result + value.hashCode()) * factor. */
    public static int d(int result, int factor, String value) {
        return (result + value.hashCode()) * factor;
    }

    /** Folds an object field (a list, say) into result: (result + value.hashCode()) * factor. */
    public static int C(int result, int factor, Object value) {
        return (result + value.hashCode()) * factor;
    }
}
