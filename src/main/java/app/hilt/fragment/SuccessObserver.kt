/*
 * Renders the success screen's view-model output into one fragment: kind 0 fills the illustration
 * description with the user's name, and any other kind opens Home and closes the current
 * activities.
 */
package app.hilt.fragment

import android.content.Context
import app.core.Callback
import app.core.Consumer
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.joinhousehold.success.CreateMemberProfileSuccessFragment
import com.jdecoffee.lorbarista.R

/**
 * Handles the success screen's state ([kind] 0) and its events (any other [kind]).
 */
internal class SuccessObserver(
    private val fragment: CreateMemberProfileSuccessFragment,
    private val kind: Int
) : Callback, Consumer {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Unchecked cast: a value that is not a SuccessState throws ClassCastException.
                val state = value as SuccessState
                val description = fragment.getString(R.string.secondary_users_user_created_description, state.primaryUserName)
                fragment.binding.descriptiveIllustrationView.description = description
            }
            else -> {
                value as SuccessEvent
                val context: Context = fragment.requireContext()
                fragment.startActivity(HomeActivity.newIntent(context))
                // Finishes this activity and those below it with the same affinity, so Back cannot
                // return to the join flow.
                fragment.requireActivity().finishAffinity()
            }
        }
    }
}
