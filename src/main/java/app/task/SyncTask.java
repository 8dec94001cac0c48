/*
 * Stateless TaskBase subtype, exposed through one shared INSTANCE created at class load.
 */
package app.task;

public final class SyncTask extends TaskBase {
    public static final SyncTask INSTANCE = new SyncTask();
}
