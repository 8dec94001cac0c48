/*
 * Reacts, on the settings fragment, to what the settings view model sends. States fill the list
 * adapter. Events are matched by type to a navigation, an activity start or an error dialog. The
 * imports rename route types, so the branches below match routes under event names.
 */
package app.settings

import android.content.Intent
import app.core.Callback as StateObserver
import com.taltevio.jde.samba.ui.screens.settings.SettingsFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.RalviTecActivity
import dialogs.SambaErrorDialogs
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsActivity.Companion.createIntent
import app.ui.util.popBackStackIfCurrent
import app.settings.AccountSettingsRoute as AccountSettingsEvent
import app.settings.LanguageSettingsRoute as SettingsLoadedEvent
import app.settings.NavigateToLanguageSelectionArgs as SettingsNavDirections
import app.settings.RalviTecRoute as RalviTecEvent
import app.settings.SettingsRoute as SettingsEvent

// Case 0 renders the settings state, any other case handles one-off settings events.
class SettingsEventHandler(
    private val fragment: SettingsFragment,
    private val caseIndex: Int,
) : StateObserver {

    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                // A value that isn't SettingsContent throws ClassCastException, so case 0 must
                // only receive states.
                val state = value as SettingsContent
                fragment.drinkActionAdapter.f(state.settings)
            }

            else -> {
                // The when has no else branch. A SettingsEvent of any other subtype passes with no
                // effect, and a value that isn't a SettingsEvent throws ClassCastException.
                when (value as SettingsEvent) {
                    is SettingsLoadedEvent -> {
                        val directions = SettingsNavDirections()
                        // isEditing = true is put into the directions' arguments before they are
                        // handed on, so the target receives it.
                        directions.arguments.put("isEditing", true)
                        fragment.popBackStackIfCurrent(directions)
                    }

                    is AccountSettingsEvent -> {
                        // requireContext throws IllegalStateException if the fragment isn't
                        // attached when the event arrives. The same holds for the other branches.
                        fragment.startActivity(createIntent(fragment.requireContext()))
                    }

                    is RalviTecEvent -> {
                        fragment.startActivity(Intent(fragment.requireContext(), RalviTecActivity::class.java))
                    }

                    is ErrorEvent -> {
                        // The only error event is sent while the machine updates its firmware
                        // (SettingsUpdateCoroutine), so it shows the update-in-progress dialog.
                        SambaErrorDialogs.showOtaUpdateInProgressDialog(fragment.requireContext(), fragment.parentFragmentManager)
                    }
                }
            }
        }
    }
}
