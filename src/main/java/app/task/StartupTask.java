/*
 * Stateless TaskBase subtype, exposed through one shared INSTANCE created at class load.
 */
package app.task;

public final class StartupTask extends TaskBase {
    public static final StartupTask INSTANCE = new StartupTask();
}
