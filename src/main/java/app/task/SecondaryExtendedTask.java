/*
 * ExtendedTaskBase subtype, exposed through one shared INSTANCE created at class load.
 */
package app.task;

public final class SecondaryExtendedTask extends ExtendedTaskBase {
    public static final SecondaryExtendedTask INSTANCE = new SecondaryExtendedTask();
}
