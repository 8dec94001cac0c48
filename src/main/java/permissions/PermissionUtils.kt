package permissions

import android.Manifest

/** Checks on the sets of permissions that the set-up screens ask for. */
object PermissionUtils {
    /** Whether [permissions] ask for Bluetooth: the nearby-devices pair or the older one. */
    fun needsBluetooth(permissions: List<String>): Boolean = permissions.any {
        it == Manifest.permission.BLUETOOTH_SCAN || it == Manifest.permission.BLUETOOTH_CONNECT ||
            it == Manifest.permission.BLUETOOTH || it == Manifest.permission.BLUETOOTH_ADMIN
    }
}
