/*
 * Checks LocalePreferences, which keeps the chosen locale as JSON under key_current_locale and
 * returns its default when nothing readable is stored. It also checks the two ways the app applies
 * a locale to its resources.
 */
package preferences

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import localeupdate.AppLocaleUpdater
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import p1.updateLocale
import java.util.Locale

/** The language picked by the user is stored, read back, and applied to the app's resources. */
@RunWith(RobolectricTestRunner::class)
class LocaleSelectionTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun storedLocaleIsReadBackOrTheDefaultStands() {
        // Locale.UK is the default that loadLocale returns when the key is missing or unreadable.
        val prefs = LocalePreferences(context, Locale.UK)
        prefs.preferences.edit().clear().commit() // the app's start stores the locale it applies
        assertEquals(Locale.UK, prefs.loadLocale())

        // The stored form is a JSON object of language, country and variant, and a fresh
        // LocalePreferences reads it back.
        prefs.preferences.edit()
            .putString("key_current_locale", """{"language":"es","country":"ES","variant":""}""").apply()
        assertEquals(Locale("es", "ES"), LocalePreferences(context, Locale.UK).loadLocale())

        // Text that is not JSON gives the default instead of throwing.
        prefs.preferences.edit().putString("key_current_locale", "not json").apply()
        assertEquals(Locale.UK, prefs.loadLocale())
    }

    @Test
    fun appliedLocaleReachesResources() {
        // AppLocaleUpdater sets the JVM default locale and also the application context's
        // configuration.
        AppLocaleUpdater(10).updateLocale(context, Locale.FRANCE)
        assertEquals(Locale.FRANCE, Locale.getDefault())
        assertEquals(Locale.FRANCE, context.resources.configuration.locales[0])

        // The top-level updateLocale returns a context whose configuration carries the locale.
        val spanish: Context = updateLocale(context, Locale("es", "ES"))
        assertEquals("es", spanish.resources.configuration.locales[0].language)
    }
}
