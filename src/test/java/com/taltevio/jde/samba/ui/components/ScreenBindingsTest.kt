/*
 * A single Robolectric smoke test inflates many generated view bindings from a themed
 * LayoutInflater and checks that each binding field holds the view with the matching layout id.
 * Inflation throws if a layout or one of its custom views cannot be built in the theme, so every
 * line also checks that its layout inflates. Most lines inflate a binding and read one field in a
 * single expression.
 */
package com.taltevio.jde.samba.ui.components

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.binding.CapsuleRecommendationBinding
import app.binding.FragmentCapsuleFilteringBinding
import app.binding.FragmentInspirationBinding
import app.binding.FragmentScheduleSuccessBinding
import app.binding.FragmentWelcomeBinding
import app.binding.InspirationAllCapsulesBinding
import app.binding.ItemCapsulesEmptyBinding
import app.binding.ItemFavouriteCapsuleBinding
import app.binding.ItemViewAllBinding
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.databinding.ActivityVelsaToListBinding
import com.taltevio.jde.samba.databinding.FragmentChangeMachineButtonSuccessBinding
import com.taltevio.jde.samba.databinding.FragmentCreateMemberProfileSuccessBinding
import com.taltevio.jde.samba.databinding.FragmentInspirationSpecialsBinding
import com.taltevio.jde.samba.databinding.FragmentLanguageSelectionBinding
import com.taltevio.jde.samba.databinding.FragmentMembersListBinding
import com.taltevio.jde.samba.databinding.FragmentPelleRaBinding
import com.taltevio.jde.samba.databinding.ItemHouseholdUserAccountSettingsBinding
import com.taltevio.jde.samba.databinding.ItemLabelAccountSettingsBinding
import databinding.ActivityAllSpecialRecipesBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The screens' bindings inflate their layouts and hand each screen the views its binder looks up. */
@RunWith(RobolectricTestRunner::class)
class ScreenBindingsTest {
    /**
     * The inflater wraps the application in the app theme, so themed attributes in every layout
     * resolve during inflation.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Samba))

    @Test
    fun eachScreenBindingInflatesItsLayoutAndFindsItsViews() {

        // This binding is kept in a local only to read its recycler view; the others are inflated
        // and read inline.
        val filtering = FragmentCapsuleFilteringBinding.inflate(inflater)
        // Comparing a field's id with the R id checks that the generated binding linked the field
        // to the view that carries that id.
        assertEquals(R.id.intensityLevelSelectionRecyclerView, filtering.intensityLevelSelectionRecyclerView.id)
        assertEquals(R.id.getStartedButton, FragmentWelcomeBinding.inflate(inflater).getStartedButton.id)
        assertEquals(R.id.viewPager, FragmentInspirationBinding.inflate(inflater).viewPager.id)
        assertEquals(R.id.velsaToList, ActivityVelsaToListBinding.inflate(inflater).velsaToList.id)
        assertEquals(R.id.specialDrinksRecyclerView, FragmentInspirationSpecialsBinding.inflate(inflater).specialDrinksRecyclerView.id)
        assertEquals(R.id.filterChips, InspirationAllCapsulesBinding.inflate(inflater).filterChips.id)
        assertEquals(R.id.doneButton, FragmentChangeMachineButtonSuccessBinding.inflate(inflater).doneButton.id)
        assertEquals(R.id.continueButton, FragmentCreateMemberProfileSuccessBinding.inflate(inflater).continueButton.id)
        assertEquals(R.id.languagesList, FragmentLanguageSelectionBinding.inflate(inflater).languagesList.id)
        assertEquals(R.id.rvHouseholdMembers, FragmentMembersListBinding.inflate(inflater).rvHouseholdMembers.id)
        assertEquals(R.id.clToolbar, FragmentPelleRaBinding.inflate(inflater).clToolbar.id)
        assertEquals(R.id.householdUserType, ItemHouseholdUserAccountSettingsBinding.inflate(inflater).householdUserType.id)
        // Two bindings are checked by use instead of by id: setting text on the root requires the
        // root to be a TextView, and setStrengthLevel requires the custom strength indicator to
        // have inflated.
        ItemLabelAccountSettingsBinding.inflate(inflater).root.text = "Household"
        // Level 3 is only passed in; nothing is asserted about what the indicator then draws.
        CapsuleRecommendationBinding.inflate(inflater).strengthIndicator.setStrengthLevel(3)
        assertEquals(R.id.exploreCapsulesButton, ItemCapsulesEmptyBinding.inflate(inflater).exploreCapsulesButton.id)
        assertEquals(R.id.text, ItemViewAllBinding.inflate(inflater).text.id)
        assertEquals(R.id.likeButton, ItemFavouriteCapsuleBinding.inflate(inflater).likeButton.id)
        assertEquals(R.id.scheduleReminder, FragmentScheduleSuccessBinding.inflate(inflater).scheduleReminder.id)
        // This binding comes from the top-level databinding package instead of the app's packages,
        // and is checked the same way.
        assertEquals(R.id.recipesList, ActivityAllSpecialRecipesBinding.inflate(inflater).recipesList.id)
    }
}
