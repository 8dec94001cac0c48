/*
 * Runs LocalianInitializer twice against the same application, each time after replacing the
 * package's manifest metadata through Robolectric's package manager shadow. The first run carries
 * only an initial locale tag, and both the resources configuration and LocaleManager must then
 * report nl-NL. The second run adds follow_system_locale together with a different tag, and the
 * configuration must keep the locale that the first run applied.
 */
package com.taltevio.localian

import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import locale.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The start-up locale: the manifest's initial locale is applied and kept, unless the app follows the system's. */
@RunWith(RobolectricTestRunner::class)
class LocalianInitializerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun start(metaData: Bundle) {
        // The metadata is swapped on the package info before create runs, so each run of the
        // initializer sees only the Bundle passed in.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo.metaData = metaData
        LocalianInitializer().create(context)
    }

    @Test
    fun theInitialLocaleIsAppliedAndFollowingTheSystemLeavesItAlone() {
        start(Bundle().apply { putString("com.taltevio.localian.initial_locale_language_tag", "nl-NL") })
        assertEquals(Locale("nl", "NL"), context.resources.configuration.locales[0])
        assertEquals(Locale("nl", "NL"), LocaleManager.getCurrentLocale(context))

        start(Bundle().apply {
            putBoolean("com.taltevio.localian.follow_system_locale", true)
            putString("com.taltevio.localian.initial_locale_language_tag", "de-DE")
        })
        assertEquals(Locale("nl", "NL"), context.resources.configuration.locales[0])
    }
}
