package hashing;

/**
 * Steps of the field-by-field hash that value classes build: the running hash plus the next field,
 * times the multiplier.
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static int accumulateHash(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static int hashField(int value, int hash, int multiplier) {
        return accumulateHash(value, hash, multiplier);
    }
}
