/*
 * Reacts to the language screen's view-model output in one of two roles fixed at construction:
 * with mode 0 it renders states, otherwise it performs navigation events. Content states fill the
 * list adapter, continue button and toolbar, and an EmptyFragmentArgs state shows an error dialog.
 * Each navigation event first applies the event's locale through LocaleManager, then starts the
 * next activity.
 */
package app.intro.language

import android.content.Intent
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import app.core.Callback
import app.core.Consumer

import com.taltevio.jde.samba.databinding.FragmentLanguageSelectionBinding
import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.languageselection.LanguageSelectionFragment
import com.taltevio.jde.samba.ui.screens.intro.IntroActivity
import com.taltevio.jde.samba.ui.screens.welcome.WelcomeActivity
import com.jdecoffee.lorbarista.R

import dialogs.SambaErrorDialogs

import com.taltevio.jde.samba.ui.screens.home.HomeActivity

import locale.LocaleManager

import com.taltevio.jde.samba.ui.screens.landing.LandingActivity

/** Handles screen states when [mode] is 0 and navigation events otherwise. */
class LanguageSelectionObserver(
  private val fragment: LanguageSelectionFragment,
  private val mode: Int
) : Consumer, Callback {

  override fun invoke(value: Any?) = when (mode) {
    // Values are cast without a check, so a mode-0 instance given an event, or the reverse, throws
    // ClassCastException.
    0 -> handleState(value as LanguageSelectionState)
    else -> handleEvent(value as LanguageSelectionEvent)
  }

  private fun handleState(state: LanguageSelectionState) {
    when (state) {
      is Content -> fragment.binding.showContent(state)
      is EmptyFragmentArgs -> fragment.showErrorDialog()
    }
  }

  private fun handleEvent(event: LanguageSelectionEvent) = when (event) {
    is NavigateToLanding -> {
      // The locale is set before the next activity starts, so that activity is created under the
      // chosen language.
      LocaleManager.setLocale(fragment.requireContext(), event.locale)
      fragment.startActivity(LandingActivity.newIntent(fragment.requireContext(), null))
      fragment.requireActivity().finish()
    }
    is NavigateToIntro -> {
      LocaleManager.setLocale(fragment.requireContext(), event.locale)
      // Unlike the other branches, this one recreates the activity instead of finishing it, so the
      // activity stays beneath the intro screen.
      fragment.requireActivity().recreate()
      val intent = Intent(fragment.requireContext(), IntroActivity::class.java)
      intent.putExtra("keyIsLoggedInUser", false)
      intent.putExtra("keyCanGoBack", true)
      fragment.startActivity(intent)
    }
    is NavigateToWelcomeOrDashboard -> {
      LocaleManager.setLocale(fragment.requireContext(), event.locale)
      // Settings mode returns to HomeActivity and first-time setup goes on to WelcomeActivity.
      // Both paths finish this activity afterwards.
      if (event.isChangingLanguageSettings) {
        fragment.startActivity(HomeActivity.newIntent(fragment.requireContext()))
      } else {
        fragment.startActivity(Intent(fragment.requireContext(), WelcomeActivity::class.java))
      }
      fragment.requireActivity().finish()
    }
  }

  private fun FragmentLanguageSelectionBinding.showContent(state: Content) {
    fragment.languagesAdapter.f(state.availableLanguages)
    continueButton.isEnabled = state.isContinueEnabled
    // Settings mode chooses both the button text and the toolbar title: save plus the
    // language-settings title when changing settings, continue plus the setup screen title
    // otherwise.
    toolbar.updateContent(continueButton, state.isChangingLanguageSettings)
  }

  private fun Toolbar.updateContent(continueButton: TextView, isChangingLanguageSettings: Boolean) {
    if (isChangingLanguageSettings) {
      continueButton.text = fragment.getString(R.string.action_save_change)
      title = fragment.getString(R.string.settings_language_settings_title)
    } else {
      continueButton.text = fragment.getString(R.string.action_continue)
      title = fragment.getString(R.string.settings_language_and_country_settings_language_screen_title)
    }
  }

  private fun LanguageSelectionFragment.showErrorDialog() {
    SambaErrorDialogs.showErrorDialog(
      requireContext(),
      parentFragmentManager,
      "errorRequest",
      123,
      0
    )
  }
}
