package app.intro.language

import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.languageselection.LanguageSelectionFragment

/** Supplies the fragment's arguments when [mode] is 0 and the fragment itself otherwise. */
class FragmentArgumentsProvider(
  private val fragment: LanguageSelectionFragment,
  private val mode: Int
) : () -> Any {

  override fun invoke(): Any = when (mode) {
    // Throws IllegalStateException when the fragment was created without arguments.
    0 -> fragment.arguments ?: error("Fragment $fragment has null arguments")
    else -> fragment
  }
}
