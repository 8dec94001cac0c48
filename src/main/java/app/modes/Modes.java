/*
 * Two shared ProfileInstallerCallback instances, constructed with arguments 1 and 2.
 */
package app.modes;

public abstract class Modes {
    public static final ProfileInstallerCallback PRIMARY = new ProfileInstallerCallback(1);
    public static final ProfileInstallerCallback SECONDARY = new ProfileInstallerCallback(2);
}
