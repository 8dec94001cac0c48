/*
 * Abstract base for the permission screen states, built on ItemsHolder.
 */
package app.permissions;

import model.ItemsHolder;

public abstract class PermissionsState extends ItemsHolder {
}
