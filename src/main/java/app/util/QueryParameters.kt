package app.util

import java.util.Locale

/**
 * Adds the country the app runs in (the default locale's, which the country and language choice
 * sets) as the "country" query parameter.
 */
fun String.addCountryAsQueryParameter(): String =
    this + (if (contains('?')) "&" else "?") + "country=" + Locale.getDefault().country
