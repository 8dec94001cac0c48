package tq;

/**
 * Three constants, INSTANCE, EXTENSION_RECEIVER and VALUE, with entries cached once.
 */
public enum n_2 {
    INSTANCE,
    EXTENSION_RECEIVER,
    VALUE;

    private static final gq.a_2 $ENTRIES = v2.c_2.s(values());

    public static gq.a_2 getEntries() {
        return $ENTRIES;
    }
}
