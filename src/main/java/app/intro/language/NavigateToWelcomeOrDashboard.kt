/*
 * Event that applies this locale, then opens home or welcome.
 */
package app.intro.language

import java.util.Locale

data class NavigateToWelcomeOrDashboard(
    val locale: Locale,
    val isChangingLanguageSettings: Boolean
) : LanguageSelectionEvent
