/*
 * Serves the fragment as both state renderer and event dispatcher, chosen by the index given at
 * construction. Rendering shows or hides sections depending on whether a flavour profile is known,
 * and feeds the two adapters. Event handling starts the matching activity or posts a fragment
 * result.
 */
package app.ixrelix

import android.os.Bundle
import android.view.View
import app.core.Callback
import app.core.Consumer
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import com.taltevio.jde.samba.ui.screens.baristaquiz.BaristaQuizActivity
import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsActivity
import com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsActivity

// Index 0 renders the screen state, any other index handles the screen events.
class IxreLixEventHandler(private val fragment: IxreLixFragment, private val arity: Int) : Consumer, Callback {
    public override fun invoke(p1: Any?) {
        when (arity) {
            0 -> {
                val content = p1 as Content
                val hasProfile = content.flavourProfile !== FlavourProfile.UNKNOWN
                val binding = this.fragment.binding
                // 8 and 0 are View.GONE and View.VISIBLE: with a known profile the quiz section
                // hides and the recommendations show, and without one it is the reverse.
                val baristaVisibility = if (hasProfile) 8 else 0
                binding.baristaQuizSection.root.setVisibility(baristaVisibility)
                binding.profileRecommendationsSection.setVisibility(if (hasProfile) 0 else View.GONE)
                if (hasProfile) {
                    binding.flavourProfileCardView.setFlavourProfile(content.flavourProfile)
                    this.fragment.recommendationsAdapter.submitList(content.recommendedCapsules)
                }
                // Favourites are submitted on every render, while without a profile the
                // recommendations adapter keeps its earlier list behind the hidden section.
                this.fragment.favouritesAdapter.submitList(content.favouriteCapsules)
            }
            else -> {
                val event = p1 as IxreLixEvent
                // Any event not matched below falls through to starting the barista quiz activity.
                when (event) {
                    is ReloadEvent -> this.fragment.startActivity(FlavourProfileDetailsActivity.createIntent(this.fragment.requireContext(), isQuizResult = false, isComingFromIntro = false))
                    is NavigateToCapsuleDetails -> this.fragment.startActivity(CapsuleDetailsActivity.createIntent(this.fragment.requireContext(), event.capsule))
                    is StartEvent -> this.fragment.parentFragmentManager.setFragmentResult("request_navigate_to_all_capsules", Bundle(0))
                    else -> this.fragment.startActivity(BaristaQuizActivity.createIntent(this.fragment.requireContext(), false))
                }
            }
        }
    }
}
