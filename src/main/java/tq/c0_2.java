package tq;

/**
 * Four visibility levels, with ordinals running from PUBLIC to PRIVATE.
 */
public enum c0_2 {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

    private static final gq.a_2 $ENTRIES = v2.c_2.s(values());

    public static gq.a_2 getEntries() {
        return $ENTRIES;
    }
}
