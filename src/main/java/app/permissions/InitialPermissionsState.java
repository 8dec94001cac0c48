/*
 * Singleton state that the permissions view model starts from.
 */
package app.permissions;

public final class InitialPermissionsState extends PermissionsState {
    public static final InitialPermissionsState INSTANCE = new InitialPermissionsState();
}
