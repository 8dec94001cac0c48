/*
 * Holds four distinct final instances, which are created once when the class initializes; no two
 * are equal under identity comparison.
 */
package ui.translations;

public final class SyncErrorOne extends SyncError {
	public static final SyncErrorOne first = new SyncErrorOne();
	public static final SyncErrorOne second = new SyncErrorOne();
	public static final SyncErrorOne third = new SyncErrorOne();
	public static final SyncErrorOne fourth = new SyncErrorOne();
}
