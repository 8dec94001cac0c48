/*
 * Builds the language list from the stored country's supported codes, dropping codes with no
 * LanguageOption, and preselects the saved language before refreshing state.
 */
package app.intro.language

import app.config.LanguageOption
import app.language.LanguageItem

suspend fun LanguageViewModel.loadLanguages(isChangingLanguageSettings: Boolean) {
  languageChanged = isChangingLanguageSettings
  savedLanguageTag = sessionManager.language()
  val space = sessionManager.loadSpace()
  val country: List<LanguageOption> =
    space.country.supportedLanguages.mapNotNull { code -> LanguageOption.values().firstOrNull { it.languageCode == code } }
  languageItems = country.map { LanguageItem(it, it.languageCode, false) }
  savedLanguageTag?.let { selectedLangTag ->
    selectedLanguageTag = selectedLangTag
    languageItems = languageItems.map {
      val uid = it.uniqueId
      // Items start unselected, so only the item whose uniqueId equals the saved tag becomes
      // selected.
      it.copy(isSelected = uid == selectedLangTag && !it.isSelected)
    }
  }
  updateLanguageState()
  resetScreenState()
}
