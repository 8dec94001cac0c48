// Test harness: Robolectric 4.18 shadows PackageManager.getActivityInfo(ComponentName, int) but not the
// API 33 overload with ComponentInfoFlags, which reaches an unsupported system call. This hands that
// overload to the shadowed one with the same flags, as the platform's own implementation does.
package standin

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager

@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
class PackageManagerFlags : ShadowApplicationPackageManager() {
    @Implementation(minSdk = 33)
    protected fun getActivityInfo(component: ComponentName, flags: PackageManager.ComponentInfoFlags): ActivityInfo =
        getActivityInfo(component, flags.value.toInt())
}
