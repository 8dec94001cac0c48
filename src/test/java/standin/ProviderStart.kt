// Test harness: Robolectric creates the Application but, unlike the device, starts none of the manifest's
// content providers before its onCreate (FirebaseInitProvider starts Firebase there). This shadow of
// Instrumentation.callApplicationOnCreate does what the device does first: it attaches each provider the
// manifest declares, and installs the Android keystore stand-in (the session store keys itself there), after
// clearing the statics that a fresh process would not hold.
package standin

import android.app.Application
import android.app.Instrumentation
import android.content.ContentProvider
import android.content.pm.PackageManager
import com.google.firebase.FirebaseApp
import locale.LocaleManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation
import java.util.Locale

@Implements(Instrumentation::class)
class ProviderStart : ShadowInstrumentation() {
    @Implementation
    protected fun callApplicationOnCreate(app: Application) {
        AndroidKeyStore.install()
        freshProcess(app)
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
        providers.orEmpty().sortedByDescending { it.initOrder }.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(app, it)
        }
        app.onCreate()
    }

    /**
     * Each test's app is a fresh process on a device, but the JVM keeps the statics of the last one: Firebase's default app (with the last
     * app's context), androidx.startup's
     * initializer cache (so the manifest's initializers, the remote config's first fetch among them, would run for the
     * first app only), the remote-config stand-in's instance with the values an earlier backend gave, and the default
     * locale (and LocaleManager's, with its preferences cache) that an earlier app's language choice set (a process starts in the device's locale).
     */
    private fun freshProcess(app: Application) {
        Locale.setDefault(app.resources.configuration.locales[0])
        LocaleManager.locale = Locale.getDefault()
        LocaleManager.defaultLocale = Locale.getDefault()
        FirebaseApp.clearInstancesForTest()
        for ((owner, field) in listOf("androidx.startup.AppInitializer" to "sInstance",
                "com.google.firebase.remoteconfig.FirebaseRemoteConfig" to "instance", "locale.LocaleManager" to "cache")) {
            Class.forName(owner).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }
}
