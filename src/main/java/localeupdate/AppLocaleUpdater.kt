package localeupdate

import android.content.Context
import java.util.Locale

/**
 * Applies a locale to the process and to the resources of the context and of its application, so
 * strings loaded afterwards come in that language.
 */
class AppLocaleUpdater(private val kind: Int) {

    @Suppress("DEPRECATION")
    fun updateLocale(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        listOf(context, context.applicationContext).distinct().forEach { target ->
            val resources = target.resources
            val configuration = resources.configuration
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
