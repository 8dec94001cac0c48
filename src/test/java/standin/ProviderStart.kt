// Test harness: Robolectric creates the Application but, unlike the device, starts none of the manifest's
// content providers before its onCreate (FirebaseInitProvider starts Firebase there). This shadow of
// Instrumentation.callApplicationOnCreate does what the device does first: it attaches each provider the
// manifest declares, and installs the Android keystore stand-in (the session store keys itself there).
package standin

import android.app.Application
import android.app.Instrumentation
import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation

@Implements(Instrumentation::class)
class ProviderStart : ShadowInstrumentation() {
    @Implementation
    protected fun callApplicationOnCreate(app: Application) {
        AndroidKeyStore.install()
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
        providers.orEmpty().sortedByDescending { it.initOrder }.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(app, it)
        }
        app.onCreate()
    }
}
