package app.util

import java.util.Locale

/**
 * Adds the country the app runs in (the default locale's, which the country and language choice
 * sets) as the "country" query parameter, in place of a templated link's query template.
 */
fun String.addCountryAsQueryParameter(): String = substringBefore('{').let {
    it + (if (it.contains('?')) "&" else "?") + "country=" + Locale.getDefault().country
}
