/*
 * Shared callback instances built once at class initialization, several of them ActionCellItem
 * objects told apart by an int, plus a guard that rejects non-positive counts.
 */
package defaults;

import app.sort.SubtitleParserFactory;

public abstract class Empties {

    public static final ActionCellItem NOOP_CONSUMER = new ActionCellItem(1);

    /**
     * Kind 0 makes run return at once and toString print EmptyRunnable.
     */
    public static final EmptyRunnable EMPTY_RUNNABLE = new EmptyRunnable(0);

    public static final EmptyAction EMPTY_ACTION = new EmptyAction();

    public static final SubtitleParserFactory EMPTY_LONG_ACTION = new SubtitleParserFactory(29);

    public static final ActionCellItem EMPTY_LONG_CONSUMER = new ActionCellItem(0);
    public static final ActionCellItem EMPTY_INT_CONSUMER = new ActionCellItem(2);
    public static final ActionCellItem EMPTY_BOOLEAN_CONSUMER = new ActionCellItem(3);
    public static final ActionCellItem EMPTY_OBJECT_CONSUMER = new ActionCellItem(4);

    /**
     * Throws IllegalArgumentException for zero or negative values; for example checkPositive(0,
     * "bufferSize") gives "bufferSize > 0 required but it was 0". Positive values pass.
     */
    public static void checkPositive(int i2, String str) {
        if (i2 <= 0) {
            throw new IllegalArgumentException(str + " > 0 required but it was " + i2);
        }
    }
}
