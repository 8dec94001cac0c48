package locale

import android.content.Context
import java.util.Locale

/**
 * The locale the app shows, as last stored.
 */
fun appLocale(context: Context): Locale = LocaleManager.getCurrentLocale(context)
