/*
 * Binds an already inflated flavour profile details layout to a
 * FragmentFlavourProfileDetailsBinding. It looks up each required child view by id and passes
 * them, with the root, to the binding's constructor. The object is itself a function from View to
 * binding, so it can be passed wherever such a binder function is expected. Lookups run in a fixed
 * order, and the first missing id stops the bind with a NullPointerException naming that resource.
 * Nothing is kept between calls.
 */
package app.flavour

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentFlavourProfileDetailsBinding
import app.binding.RetakeQuizSectionBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.taltevio.jde.samba.ui.components.CapsuleSummaryView
import com.jdecoffee.lorbarista.R

object FlavourProfileDetailsBinder : (View) -> FragmentFlavourProfileDetailsBinding {
    /**
     * The root must itself be a ConstraintLayout; it is cast only at the end, so a wrong root type
     * fails with ClassCastException after every child lookup has succeeded.
     */
    override fun invoke(view: View): FragmentFlavourProfileDetailsBinding {
        // Every child is required; a missing one fails with its resource name.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id),
                )

        val bestMatchCapsuleSummary = requireChild<CapsuleSummaryView>(R.id.bestMatchCapsuleSummary)
        val bottomNavControls = requireChild<ComposeView>(R.id.bottomNavControls)
        val capsuleRecommendationsList =
            requireChild<RecyclerView>(R.id.capsuleRecommendationsList)
        val container = requireChild<LinearLayout>(R.id.container)
        val flavourProfileDescription =
            requireChild<MaterialTextView>(R.id.flavourProfileDescription)
        val flavourProfileImage = requireChild<ImageView>(R.id.flavourProfileImage)
        val flavourProfileItemsList = requireChild<RecyclerView>(R.id.flavourProfileItemsList)
        val flavourProfileTitle = requireChild<MaterialTextView>(R.id.flavourProfileTitle)
        val header = requireChild<ConstraintLayout>(R.id.header)
        // This section is an included layout, so its root view is looked up and wrapped in its own
        // nested binding instead of being passed as a plain view.
        val retakeQuizSection =
            RetakeQuizSectionBinding.bind(requireChild<View>(R.id.retakeQuizSection))
        val toolbar = requireChild<MaterialToolbar>(R.id.toolbar)
        val viewDetailsButton = requireChild<MaterialButton>(R.id.viewDetailsButton)
        val yourFlavourProfileDescription =
            requireChild<MaterialTextView>(R.id.yourFlavourProfileDescription)
        // Arguments must follow the constructor's parameter order, root first. Several share a
        // type (three MaterialTextViews, two RecyclerViews), so a swap would still compile but
        // wire the wrong views.
        return FragmentFlavourProfileDetailsBinding(
            view as ConstraintLayout,
            bestMatchCapsuleSummary,
            bottomNavControls,
            capsuleRecommendationsList,
            container,
            flavourProfileDescription,
            flavourProfileImage,
            flavourProfileItemsList,
            flavourProfileTitle,
            header,
            retakeQuizSection,
            toolbar,
            viewDetailsButton,
            yourFlavourProfileDescription,
        )
    }
}
