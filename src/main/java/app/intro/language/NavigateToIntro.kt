/*
 * Event that applies this locale and opens the intro screen.
 */
package app.intro.language

import java.util.Locale

data class NavigateToIntro(val locale: Locale) : LanguageSelectionEvent
