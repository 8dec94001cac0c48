/*
 * Stateless TaskBase subtype, exposed through one shared INSTANCE created at class load.
 */
package app.task;

public final class ShutdownTask extends TaskBase {
    public static final ShutdownTask INSTANCE = new ShutdownTask();
}
