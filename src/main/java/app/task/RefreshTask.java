/*
 * Stateless TaskBase subtype, exposed through one shared INSTANCE created at class load.
 */
package app.task;

public final class RefreshTask extends TaskBase {
    public static final RefreshTask INSTANCE = new RefreshTask();
}
