/*
 * Singleton state emitted only when all four permission checks pass.
 */
package app.permissions;

import model.BaseState;

public final class PermissionsGranted extends BaseState {
    public static final PermissionsGranted INSTANCE = new PermissionsGranted();
}
