/*
 * Four expiry choices; getEntries returns one EnumEntries list, built once from values() in
 * declaration order.
 */
package app.expiry;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ExpiryDuration {
    ONE_HOUR,
    ONE_DAY,
    ONE_WEEK,
    FOREVER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
