/*
 * Applies members-screen output to MembersListFragment, and the constructor's mode decides how
 * invoke reads its value. In mode 0 the value is a Content: its owner name fills the title and its
 * rows go to the fragment's adapter. In other modes the value is a MembersListEvent, which becomes
 * navigation, an activity switch, analytics setup or the not-paired dialog. The value is cast, so
 * passing the wrong kind for the mode throws.
 */
package app.household.members

import androidx.fragment.app.setFragmentResultListener
import app.core.Callback
import app.core.Consumer
import app.ui.navigation.navigate as navigateTo
import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.CountryAndLanguageSelectionActivity
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.joinhousehold.memberslist.MembersListFragment
import com.taltevio.jde.samba.ui.screens.joinhousehold.memberslist.MembersListFragmentDirections
import com.jdecoffee.lorbarista.R
import dialogs.SambaErrorDialogs.showNotPairedDialog

/**
 * Mode is fixed for each instance, so rendering state and handling events each need their own
 * observer.
 */
class MembersListEventObserver(
    private val membersListFragment: MembersListFragment,
    private val mode: Int
) : Callback, Consumer {
    override fun invoke(value: Any?) {
        // Mode 0 renders the screen state, any other mode handles one-off events
        when (mode) {
            0 -> {
                // Throws if value is null or not a Content.
                val state = value as Content
                membersListFragment.binding.title.text = membersListFragment.getString(
                    R.string.secondary_users_join_household_title,
                    state.ownerName
                )
                membersListFragment.adapter.f(state.members)
            }
            else -> {
                // The home, country and dialog branches call requireContext, which throws if the
                // fragment is detached.
                when (val event = value as MembersListEvent) {
                    is NavigateToCreateProfile -> membersListFragment.navigateTo(
                        MembersListFragmentDirections.navigateToCreateProfile()
                    )
                    is NavigateToHome -> {
                        membersListFragment.startActivity(
                            HomeActivity.newIntent(membersListFragment.requireContext())
                        )
                        // finishAffinity closes this activity and those below it in its task, so
                        // back cannot return to this flow.
                        membersListFragment.requireActivity().finishAffinity()
                    }
                    is NavigateToCountryAndLanguageSelection -> {
                        membersListFragment.startActivity(
                            CountryAndLanguageSelectionActivity.createIntent(
                                membersListFragment.requireContext(),
                                true
                            )
                        )
                        // Unlike the home path, only the current activity finishes here.
                        membersListFragment.requireActivity().finish()
                    }
                    is SetUserIdAndAnalyticsEnabledStatus -> {
                        // After a session reset, the event carries an empty id with consent false.
                        membersListFragment.analyticsManager.setAnalyticsEnabled(event.isAnalyticsConsentGiven)
                        membersListFragment.analyticsManager.setUserId(event.userId)
                    }
                    is ShowPrimaryUserDisconnectedMachineDialog -> {
                        // Handle the result when the dialog is dismissed
                        membersListFragment.setFragmentResultListener("errorRequest") { _, bundle ->
                            membersListFragment.handleDisconnectedMachineDialogResult(event.member, bundle)
                        }

                        // Uses the same request key as the listener registered just above, which
                        // must be in place before the dialog can return a result for event.member.
                        showNotPairedDialog(
                            membersListFragment.requireContext(),
                            membersListFragment.parentFragmentManager,
                            "errorRequest",
                            123,
                            222,
                            333
                        )
                    }
                }
            }
        }
    }
}
