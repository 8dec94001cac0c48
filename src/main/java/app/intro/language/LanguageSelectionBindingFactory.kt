/*
 * Holds one shared function reference that binds an existing view to the language selection
 * binding.
 */
package app.intro.language

import android.view.View

import com.taltevio.jde.samba.databinding.FragmentLanguageSelectionBinding

class LanguageSelectionBindingFactory {

  companion object {

    val BINDER: (View) -> FragmentLanguageSelectionBinding = FragmentLanguageSelectionBinding::bind
  }
}
