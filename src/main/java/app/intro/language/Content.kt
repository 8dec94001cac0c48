/*
 * Screen state holding the language list, continue-button enablement and the settings-mode flag.
 */
package app.intro.language

import app.language.LanguageItem

data class Content(
    val availableLanguages: ArrayList<LanguageItem>,
    val isContinueEnabled: Boolean,
    val isChangingLanguageSettings: Boolean,
) : LanguageSelectionState
