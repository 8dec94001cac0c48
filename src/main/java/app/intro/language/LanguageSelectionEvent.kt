package app.intro.language

/**
 * Where the language screen goes once a language is chosen, with the locale to apply first.
 */
sealed interface LanguageSelectionEvent
