/*
 * Event that applies this locale and opens the landing screen.
 */
package app.intro.language

import java.util.Locale

data class NavigateToLanding(val locale: Locale) : LanguageSelectionEvent
