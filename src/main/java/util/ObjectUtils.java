package util;

/**
 * Steps of a field-by-field hash code: each adds one field's hash to the running result and
 * multiplies by the factor, so (a, b, c) hashes as ((a * 31 + b) * 31) + c when the last field is
 * added by the caller.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static int combineHash(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }

    public static int hashWithInt(int value, int result, int factor) {
        return combineHash(value, result, factor);
    }

    public static int accumulateHash(int value, int result, int factor) {
        return combineHash(value, result, factor);
    }

    public static int hashField(int value, int result, int factor) {
        return combineHash(value, result, factor);
    }

    public static int hashWithBoolean(int result, int factor, boolean value) {
        return (result + Boolean.hashCode(value)) * factor;
    }
}
