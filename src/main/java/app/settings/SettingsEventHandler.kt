package app.settings

import android.content.Intent
import base.EventObserver
import base.StateObserver
import com.taltevio.jde.samba.ui.screens.settings.SettingsFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.RalviTecActivity
import dialogs.SambaErrorDialogs
import intents.AccountSettingsIntents
import app.ui.util.ContextUtils

// Case 0 renders the settings state, any other case handles one-off settings events.
class SettingsEventHandler(
    private val fragment: SettingsFragment,
    private val caseIndex: Int,
) : StateObserver, EventObserver {

    /**
     * The cast below fails with ClassCastException if a state observer is built with a non-zero
     * index, so the index must match the stream it observes.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val state = value as SettingsContent
                // Passes the whole list on every state change, including an empty one.
                fragment.drinkActionAdapter.f(state.settings)
            }

            else -> {
                when (value as SettingsEvent) {
                    is SettingsLoadedEvent -> {
                        val directions = SettingsNavDirections()
                        // Opens the destination in editing mode; the key must match the argument
                        // name the destination reads.
                        directions.arguments.put("isEditing", true)
                        ContextUtils.navigate(fragment, directions)
                    }

                    is AccountSettingsEvent -> {
                        fragment.startActivity(AccountSettingsIntents.create(fragment.requireContext()))
                    }

                    is RalviTecEvent -> {
                        fragment.startActivity(Intent(fragment.requireContext(), RalviTecActivity::class.java))
                    }

                    is ErrorEvent -> {
                        // Every error event shows the same generic dialog; the event carries
                        // nothing else that is used.
                        SambaErrorDialogs.show(fragment.requireContext(), fragment.parentFragmentManager)
                    }
                }
            }
        }
    }
}
