/*
 * Routes view-model output to the create-member fragment. One instance is made per role. The state
 * role only toggles whether the create button is enabled. The event role either navigates away,
 * popping the back stack only when this screen is current, or passes consent and user ID to the
 * fragment's analytics manager.
 */
package app.createmember

import androidx.navigation.ActionOnlyNavDirections
import app.core.Callback
import app.core.Consumer
import app.ui.util.popBackStackIfCurrent
import com.taltevio.jde.samba.ui.screens.joinhousehold.createmember.CreateMemberProfileFragment
import com.jdecoffee.lorbarista.R

// kind 0 renders state, any other kind handles one-off events.
class CreateMemberProfileObserver(val fragment: CreateMemberProfileFragment,
        val kind: Int) : Consumer, Callback {

    /**
     * Any unknown event type throws NoWhenBranchMatchedException, so each new
     * CreateMemberProfileEvent needs its own branch here. In kind 0, anything other than
     * CreateContent fails the cast.
     */
    override fun invoke(o: Any?){
        when(this.kind){
            0->
                fragment.binding.createButton.isEnabled = (o as CreateContent).isCreateEnabled
            else->
                when(o){
                    is CreateMemberSecondary ->
                        fragment.popBackStackIfCurrent(ActionOnlyNavDirections(R.id.navigateToSuccess))
                    is CreateMemberPrimary ->
                        fragment.popBackStackIfCurrent(ActionOnlyNavDirections(R.id.navigateToPelleRa))
                    is SetUserIdAndAnalyticsEnabledStatus ->{
                        fragment.analyticsManager.setAnalyticsEnabled(o.isAnalyticsConsentGiven)
                        fragment.analyticsManager.setUserId(o.userId)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
        }
    }
}
