/*
 * Builds the screen's view binding from an inflated root by looking up each required child view in
 * a fixed order and failing on the first one that is absent. The views it finds go to the binding
 * constructor, and the nested quiz section is bound through its own binding.
 */
package app.ixrelix

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaristaQuizBinding
import app.binding.FragmentIxreLixBinding
import com.taltevio.jde.samba.ui.components.FlavourProfileCardView
import com.jdecoffee.lorbarista.R

object IxreLixBindingFactory : Function1<View, FragmentIxreLixBinding> {
    public override fun invoke(p1: View): FragmentIxreLixBinding {
        // viewId always holds the ID being looked up, so after any failed check it names the
        // missing view; for example, with no favouriteCapsulesList present, the error reports that
        // ID.
        var viewId = R.id.baristaQuizSection
        val root = androidx.viewbinding.ViewBindings.findChildViewById<View>(p1, viewId)
        if (root != null) {
            val binding = BaristaQuizBinding.bind(root)
            viewId = R.id.favouriteCapsulesList
            val capsulesList = androidx.viewbinding.ViewBindings.findChildViewById<RecyclerView>(p1, viewId)
            if (capsulesList != null) {
                viewId = R.id.favouriteCapsulesSection
                // favouriteCapsulesSection and mainContainer are only checked for presence;
                // neither is handed to the binding.
                if (androidx.viewbinding.ViewBindings.findChildViewById<LinearLayout>(p1, viewId) != null) {
                    viewId = R.id.flavour_profile_card_view
                    val flavourProfileCardView = androidx.viewbinding.ViewBindings.findChildViewById<FlavourProfileCardView>(p1, viewId)
                    if (flavourProfileCardView != null) {
                        viewId = R.id.mainContainer
                        if (androidx.viewbinding.ViewBindings.findChildViewById<LinearLayout>(p1, viewId) != null) {
                            viewId = R.id.profileRecommendationsList
                            val recommendationsList = androidx.viewbinding.ViewBindings.findChildViewById<RecyclerView>(p1, viewId)
                            if (recommendationsList != null) {
                                viewId = R.id.profileRecommendationsSection
                                val recommendationsSection = androidx.viewbinding.ViewBindings.findChildViewById<LinearLayout>(p1, viewId)
                                if (recommendationsSection != null) {
                                    // The root itself must be a NestedScrollView, otherwise this
                                    // cast throws ClassCastException.
                                    return FragmentIxreLixBinding(p1 as NestedScrollView, binding, capsulesList, flavourProfileCardView, recommendationsList, recommendationsSection)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID into its resource
        // name for the message.
        val resourceName = p1.getResources().getResourceName(viewId)
        throw NullPointerException(StringBuilder().append("Missing required view with ID: ").append(resourceName).toString())
    }
}
