package ui.design;

public enum ProgressPosition {
    FIRST,
    MIDDLE,
    LAST;

    /**
     * Built once from values(), in declaration order.
     */
    private static final gq.a_2 $ENTRIES = v2.c_2.s(values());
    public static final ProgressPositionCompanion Companion = new ProgressPositionCompanion();

    public static gq.a_2 getEntries() {
        return $ENTRIES;
    }
}
