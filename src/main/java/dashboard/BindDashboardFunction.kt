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
import views.ViewFinder

/**
 * Binds the dashboard layout by looking up each required child by id. Any missing child throws at
 * once, so a layout edit that drops or retypes an id fails here on first bind rather than later at
 * use.
 */
class BindDashboardFunction : (view: View) -> FragmentDashboardBinding {
    override fun invoke(view: View): FragmentDashboardBinding {
        // The nested includes are bound first through their own binding classes; each throws the
        // same way if its root id is absent.
        val baristaDrinkContainer = DrinkLayoutBinding.bindBaristaDrinks(
            ViewFinder.findChild<View>(R.id.baristaDrinkContainer, view)
                ?: throw missingView(view, R.id.baristaDrinkContainer)
        );
        val baristaDrinksDescriptionSection = BrewingTextBinding.bind(
            ViewFinder.findChild<View>(R.id.baristaDrinksDescriptionSection, view)
                ?: throw missingView(view, R.id.baristaDrinksDescriptionSection)
        );
        val baristaQuizSection =
            BaristaQuizBinding.bind(
                ViewFinder.findChild<View>(R.id.baristaQuizSection, view)
                    ?: throw missingView(view, R.id.baristaQuizSection)
            );
        val baristaTitle: MaterialTextView =
            ViewFinder.findChild<MaterialTextView>(R.id.baristaTitle, view)
                ?: throw missingView(view, R.id.baristaTitle)
        val campaignInfo: ComposeView =
            ViewFinder.findChild<ComposeView>(R.id.campaignInfo, view)
                ?: throw missingView(view, R.id.campaignInfo)
        val customDrinkContainer: LinearLayout =
            ViewFinder.findChild<LinearLayout>(R.id.customDrinkContainer, view)
                ?: throw missingView(view, R.id.customDrinkContainer)
        val velsaToSubtitle: MaterialTextView =
            ViewFinder.findChild<MaterialTextView>(R.id.velsaToSubtitle, view)
                ?: throw missingView(view, R.id.velsaToSubtitle)
        val velsaToTitle: MaterialTextView =
            ViewFinder.findChild<MaterialTextView>(R.id.velsaToTitle, view)
                ?: throw missingView(view, R.id.velsaToTitle)
        // Unchecked cast: the root passed in must itself be a LinearLayout, or this throws
        // ClassCastException before any later lookups run.
        val container_R_LinearLayout = view as LinearLayout
        // The three drink cards must be StandardDrinkCardView instances; the typed lookup yields
        // null for a different type, which is then reported as missing.
        val espressoCard: StandardDrinkCardView =
            ViewFinder.findChild<StandardDrinkCardView>(R.id.espressoCard, view)
                ?: throw missingView(view, R.id.espressoCard)
        val flavourProfileCard: FlavourProfileCardView =
            ViewFinder.findChild<FlavourProfileCardView>(R.id.flavourProfileCard, view)
                ?: throw missingView(view, R.id.flavourProfileCard)
        val flavourProfileTitle: MaterialTextView =
            ViewFinder.findChild<MaterialTextView>(R.id.flavourProfileTitle, view)
                ?: throw missingView(view, R.id.flavourProfileTitle)
        val lungoCard: StandardDrinkCardView =
            ViewFinder.findChild<StandardDrinkCardView>(R.id.lungoCard, view)
                ?: throw missingView(view, R.id.lungoCard)
        val ristrettoCard: StandardDrinkCardView =
            ViewFinder.findChild<StandardDrinkCardView>(R.id.ristrettoCard, view)
                ?: throw missingView(view, R.id.ristrettoCard)
        val scheduleCarousel: RecyclerView =
            ViewFinder.findChild<RecyclerView>(R.id.scheduleCarousel, view)
                ?: throw missingView(view, R.id.scheduleCarousel)
        // Only checked for presence; the binding does not keep it.
        ViewFinder.findChild<NestedScrollView>(R.id.scrollContainer, view)
            ?: throw missingView(view, R.id.scrollContainer)
        val specialDrinkSection: ImageSectionView =
            ViewFinder.findChild<ImageSectionView>(R.id.specialDrinkSection, view)
                ?: throw missingView(view, R.id.specialDrinkSection)
        val standardDrinkContainer: ConstraintLayout =
            ViewFinder.findChild<ConstraintLayout>(R.id.standardDrinkContainer, view)
                ?: throw missingView(view, R.id.standardDrinkContainer)
        // Only checked for presence; the binding does not keep them.
        ViewFinder.findChild<MaterialTextView>(R.id.standardDrinkDescription, view)
            ?: throw missingView(view, R.id.standardDrinkDescription)
        // Like the description above, the title is required to exist even though nothing here
        // keeps a reference to it.
        ViewFinder.findChild<MaterialTextView>(R.id.standardDrinkTitle, view)
            ?: throw missingView(view, R.id.standardDrinkTitle)
        val toolbar: MaterialToolbar =
            ViewFinder.findChild<MaterialToolbar>(R.id.toolbar, view)
                ?: throw missingView(view, R.id.toolbar)
        // The tooltip placeholders are plain Views; only their presence and id are needed, not
        // their type.
        val tooltipPlaceholder: View =
            ViewFinder.findChild<View>(R.id.tooltipPlaceholder, view)
                ?: throw missingView(view, R.id.tooltipPlaceholder)
        val tooltipPlaceholderBrewTab: View =
            ViewFinder.findChild<View>(R.id.tooltipPlaceholderBrewTab, view)
                ?: throw missingView(view, R.id.tooltipPlaceholderBrewTab)
        val tooltipPlaceholderInspirationTab: View =
            ViewFinder.findChild<View>(R.id.tooltipPlaceholderInspirationTab, view)
                ?: throw missingView(view, R.id.tooltipPlaceholderInspirationTab)
        val tooltipPlaceholderSettingsTab: View =
            ViewFinder.findChild<View>(R.id.tooltipPlaceholderSettingsTab, view)
                ?: throw missingView(view, R.id.tooltipPlaceholderSettingsTab)
        val tooltipPlaceholderShopTab: View =
            ViewFinder.findChild<View>(R.id.tooltipPlaceholderShopTab, view)
                ?: throw missingView(view, R.id.tooltipPlaceholderShopTab)
        val viewAllButton: MaterialButton =
            ViewFinder.findChild<MaterialButton>(R.id.viewAllButton, view)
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
        // getResourceName throws Resources.NotFoundException if the id has no resource name,
        // replacing the NullPointerException with that error.
        val resourceName = view.resources.getResourceName(id)
        // A NullPointerException matches what generated view bindings throw for a missing view, so
        // callers see the same failure either way.
        return NullPointerException("Missing required view with ID: " + resourceName)
    }
}
