/*
 * Applies shop output to a ShopFragment. Kind 0 renders a ShopContent; any other kind performs a
 * ShopEvent's navigation. Rendering reads the fragment's binding and both adapters, so the view
 * must exist. Navigation calls requireContext, which throws if the fragment is not attached.
 */
package app.recommendations

import android.view.View
import androidx.core.view.isVisible
import app.core.Callback
import app.core.Consumer
import com.taltevio.jde.samba.ui.screens.baristaquiz.BaristaQuizActivity
import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsActivity
import app.ui.util2.openUrl
import com.taltevio.jde.samba.ui.screens.shop.ShopFragment
import com.jdecoffee.lorbarista.R

class ShopUpdateHandler(private val fragment: ShopFragment, private val kind: Int) :
    Consumer, Callback {
    override fun invoke(value: Any) {
        // The value is cast by kind, to ShopContent or to ShopEvent. A value of the other type
        // throws ClassCastException.
        when(kind) {
            0 -> {
                val content = value as ShopContent
                val binding = fragment.binding

                // Example: when isQuizTaken is false, the quiz section is shown and the
                // recommended list is titled "you might like". When it is true, the quiz section
                // is gone and the recommended title is used.
                binding.baristaQuizSection.root.visibility = if (!content.isQuizTaken) View.VISIBLE else View.GONE

                binding.recommendedCapsulesTitle.apply {
                    // An empty recommended list hides only its title; the adapter still receives
                    // the empty list.
                    isVisible = content.recommendedCapsules.isNotEmpty()
                    text = if (content.isQuizTaken) {
                        fragment.getString(R.string.shop_recommended_capsules_title)
                    } else {
                        fragment.getString(R.string.shop_you_might_like_title)
                    }
                }

                fragment.recommendationsAdapter.submitList(content.recommendedCapsules)

                // Favourites hide as a whole section when their list is empty, not just their
                // title.
                binding.favouriteCapsulesSection.isVisible = content.favouriteCapsules.isNotEmpty()
                fragment.favouritesAdapter.submitList(content.favouriteCapsules)

                binding.coffeeReorder.root.isVisible = content.isCoffeeReorderVisible
            }

            else -> {
                // ShopLoadEvent opens the barista quiz with false as its flag. An event of any
                // other ShopEvent type matches no branch and does nothing.
                when (val navEvent = value as ShopEvent) {
                    is NavigateToCapsuleDetails -> {
                        val intent = CapsuleDetailsActivity.createIntent(fragment.requireContext(), navEvent.capsule)
                        fragment.startActivity(intent)
                    }
                    is ShopLoadEvent -> {
                        val intent = BaristaQuizActivity.createIntent(fragment.requireContext(), false)
                        fragment.startActivity(intent)
                    }
                    is NavigateToUrl -> {
                        fragment.requireContext().openUrl(navEvent.url)
                    }
                }
            }
        }
    }
}
