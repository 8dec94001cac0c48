/*
 * ExtendedTaskBase subtype, exposed through one shared INSTANCE created at class load.
 */
package app.task;

public final class PrimaryExtendedTask extends ExtendedTaskBase {
    public static final PrimaryExtendedTask INSTANCE = new PrimaryExtendedTask();
}
