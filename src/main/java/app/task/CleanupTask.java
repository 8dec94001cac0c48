/*
 * Stateless TaskBase subtype, exposed through one shared INSTANCE created at class load.
 */
package app.task;

public final class CleanupTask extends TaskBase {
    public static final CleanupTask INSTANCE = new CleanupTask();
}
