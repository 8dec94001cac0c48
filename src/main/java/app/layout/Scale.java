/*
 * Lists two scaling choices, FILL and FIT, and builds their entries once from values().
 */
package app.layout;

public enum Scale {

    FILL,

    FIT;

    private static final gq.a_2 $ENTRIES = v2.c_2.s(values());

    public static gq.a_2 getEntries() {
        return $ENTRIES;
    }
}
