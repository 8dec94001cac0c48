/*
 * Turns an inflated dashboard layout root into a FragmentDashboardBinding by finding each required
 * child by id and failing on the first one that is absent. Three included sections are looked up
 * as plain views and wrapped in their own bindings. The other children are kept with their
 * concrete widget types, and a few ids are checked but then dropped. The lookups run top to
 * bottom, so a layout missing several ids reports only the earliest, and the root is cast to
 * LinearLayout only after the first ten lookups.
 */
package dashboard

import android.view.View
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.taltevio.jde.samba.ui.components.FlavourProfileCardView
import com.taltevio.jde.samba.ui.components.ImageSectionView
import com.taltevio.jde.samba.ui.components.StandardDrinkCardView
import com.jdecoffee.lorbarista.R
import app.binding.BaristaQuizBinding
import app.binding.BrewingTextBinding
import app.binding.DrinkLayoutBinding
import databinding.FragmentDashboardBinding
import androidx.viewbinding.ViewBindings

/**
 * A function object from root view to binding, so it can be passed wherever a (View) ->
 * FragmentDashboardBinding is expected and called like a lambda.
 */
class BindDashboardFunction : (View) -> FragmentDashboardBinding {
    /**
     * Precondition: view is a LinearLayout holding every id below. A missing id throws
     * NullPointerException via missingView, and a root of another class throws ClassCastException
     * at the cast. The method keeps no state, so each call does all lookups again.
     */
    override fun invoke(view: View): FragmentDashboardBinding {
        // Each included section is found as a plain View first, so the null check here only proves
        // that the include root exists before the section binding takes over.
        val baristaDrinkContainer = DrinkLayoutBinding.bindBaristaDrinks(
            ViewBindings.findChildViewById<View>(view, R.id.baristaDrinkContainer)
                ?: throw missingView(view, R.id.baristaDrinkContainer)
        );
        val baristaDrinksDescriptionSection = BrewingTextBinding.bind(
            ViewBindings.findChildViewById<View>(view, R.id.baristaDrinksDescriptionSection)
                ?: throw missingView(view, R.id.baristaDrinksDescriptionSection)
        );
        val baristaQuizSection =
            BaristaQuizBinding.bind(
                ViewBindings.findChildViewById<View>(view, R.id.baristaQuizSection)
                    ?: throw missingView(view, R.id.baristaQuizSection)
            );
        // The type argument only sets the declared type of the result; the elvis check reacts to
        // null, that is, to the id not being found under view.
        val baristaTitle: MaterialTextView =
            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.baristaTitle)
                ?: throw missingView(view, R.id.baristaTitle)
        // The campaign area is a ComposeView, so this binding exposes only the host view and not
        // any composable content.
        val campaignInfo: ComposeView =
            ViewBindings.findChildViewById<ComposeView>(view, R.id.campaignInfo)
                ?: throw missingView(view, R.id.campaignInfo)
        val customDrinkContainer: LinearLayout =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.customDrinkContainer)
                ?: throw missingView(view, R.id.customDrinkContainer)
        val velsaToSubtitle: MaterialTextView =
            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.velsaToSubtitle)
                ?: throw missingView(view, R.id.velsaToSubtitle)
        val velsaToTitle: MaterialTextView =
            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.velsaToTitle)
                ?: throw missingView(view, R.id.velsaToTitle)
        // This is the root itself, not a child, so no lookup is made; it is later passed both as
        // the binding root and as the field for its own id.
        val container_R_LinearLayout = view as LinearLayout
        // Three cards share StandardDrinkCardView, each under its own id: espressoCard, lungoCard
        // and ristrettoCard.
        val espressoCard: StandardDrinkCardView =
            ViewBindings.findChildViewById<StandardDrinkCardView>(view, R.id.espressoCard)
                ?: throw missingView(view, R.id.espressoCard)
        val flavourProfileCard: FlavourProfileCardView =
            ViewBindings.findChildViewById<FlavourProfileCardView>(view, R.id.flavourProfileCard)
                ?: throw missingView(view, R.id.flavourProfileCard)
        val flavourProfileTitle: MaterialTextView =
            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.flavourProfileTitle)
                ?: throw missingView(view, R.id.flavourProfileTitle)
        val lungoCard: StandardDrinkCardView =
            ViewBindings.findChildViewById<StandardDrinkCardView>(view, R.id.lungoCard)
                ?: throw missingView(view, R.id.lungoCard)
        val ristrettoCard: StandardDrinkCardView =
            ViewBindings.findChildViewById<StandardDrinkCardView>(view, R.id.ristrettoCard)
                ?: throw missingView(view, R.id.ristrettoCard)
        // Kept with its RecyclerView type so callers can attach an adapter without casting.
        val scheduleCarousel: RecyclerView =
            ViewBindings.findChildViewById<RecyclerView>(view, R.id.scheduleCarousel)
                ?: throw missingView(view, R.id.scheduleCarousel)
        // Only checked for presence; the binding does not keep it.
        ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scrollContainer)
            ?: throw missingView(view, R.id.scrollContainer)
        val specialDrinkSection: ImageSectionView =
            ViewBindings.findChildViewById<ImageSectionView>(view, R.id.specialDrinkSection)
                ?: throw missingView(view, R.id.specialDrinkSection)
        // Kept as a ConstraintLayout, while its description and title children below are verified
        // but not stored.
        val standardDrinkContainer: ConstraintLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.standardDrinkContainer)
                ?: throw missingView(view, R.id.standardDrinkContainer)
        // Only checked for presence; the binding does not keep them.
        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.standardDrinkDescription)
            ?: throw missingView(view, R.id.standardDrinkDescription)
        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.standardDrinkTitle)
            ?: throw missingView(view, R.id.standardDrinkTitle)
        val toolbar: MaterialToolbar =
            ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                ?: throw missingView(view, R.id.toolbar)
        // The five tooltip placeholders are typed only as View, so any widget class with the right
        // id satisfies them.
        val tooltipPlaceholder: View =
            ViewBindings.findChildViewById<View>(view, R.id.tooltipPlaceholder)
                ?: throw missingView(view, R.id.tooltipPlaceholder)
        val tooltipPlaceholderBrewTab: View =
            ViewBindings.findChildViewById<View>(view, R.id.tooltipPlaceholderBrewTab)
                ?: throw missingView(view, R.id.tooltipPlaceholderBrewTab)
        val tooltipPlaceholderInspirationTab: View =
            ViewBindings.findChildViewById<View>(view, R.id.tooltipPlaceholderInspirationTab)
                ?: throw missingView(view, R.id.tooltipPlaceholderInspirationTab)
        val tooltipPlaceholderSettingsTab: View =
            ViewBindings.findChildViewById<View>(view, R.id.tooltipPlaceholderSettingsTab)
                ?: throw missingView(view, R.id.tooltipPlaceholderSettingsTab)
        val tooltipPlaceholderShopTab: View =
            ViewBindings.findChildViewById<View>(view, R.id.tooltipPlaceholderShopTab)
                ?: throw missingView(view, R.id.tooltipPlaceholderShopTab)
        val viewAllButton: MaterialButton =
            ViewBindings.findChildViewById<MaterialButton>(view, R.id.viewAllButton)
                ?: throw missingView(view, R.id.viewAllButton)
        // The root layout is passed twice: as the root view and as its own id-bound view.
        return FragmentDashboardBinding(
            container_R_LinearLayout,
            baristaDrinkContainer,
            baristaDrinksDescriptionSection,
            baristaQuizSection,
            baristaTitle,
            campaignInfo,
            customDrinkContainer,
            velsaToSubtitle,
            velsaToTitle,
            container_R_LinearLayout,
            espressoCard,
            flavourProfileCard,
            flavourProfileTitle,
            lungoCard,
            ristrettoCard,
            scheduleCarousel,
            specialDrinkSection,
            standardDrinkContainer,
            toolbar,
            tooltipPlaceholder,
            tooltipPlaceholderBrewTab,
            tooltipPlaceholderInspirationTab,
            tooltipPlaceholderSettingsTab,
            tooltipPlaceholderShopTab,
            viewAllButton
        )
    }

    // Builds the error thrown when a required child view is absent from the layout.
    private fun missingView(view: View, id: Int): NullPointerException {
        // getResourceName gives the full package:type/entry form, for example a name ending in
        // :id/toolbar, so the message tells which id was absent.
        val resourceName = view.resources.getResourceName(id)
        // The exception is returned, not thrown, so each call site writes throw missingView(...)
        // and the elvis branch stays of type Nothing.
        return NullPointerException("Missing required view with ID: " + resourceName)
    }
}
