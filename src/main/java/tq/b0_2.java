package tq;

/**
 * Three constants; entries keep the order INVARIANT, IN, OUT.
 */
public enum b0_2 {
    INVARIANT,
    IN,
    OUT;

    private static final gq.a_2 $ENTRIES = v2.c_2.s(values());

    public static gq.a_2 getEntries() {
        return $ENTRIES;
    }
}
