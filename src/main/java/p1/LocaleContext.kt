package p1

import android.content.Context
import app.ui.util2.withLocale
import java.util.Locale

/**
 * A context whose resources resolve in the given locale, for attachBaseContext: the app's
 * Context.withLocale (app/ui/util2/ContextUtils.kt), which the first commit also calls as
 * extensions.withLocale, extensions.wrap and LocaleContextWrapper.wrap.
 */
fun updateLocale(context: Context, locale: Locale): Context = context.withLocale(locale)
