/*
 * Drives the pages of home's inspiration tab and the screens they start. Each test signs in first,
 * then builds any started activity itself from the intent the previous screen left with
 * Robolectric. openTab starts home, selects the inspiration tab and a page by index, and waits
 * until that page's fragment of the asked type is resumed. firstRow waits until a list holds
 * enough items and has no layout pending. Index 0 is the preferences page, 1 the specials and 2
 * all capsules. Filters travel as a FilterResult under the filters extra, both into the filter
 * screen and back out of it. One BackendServer and the keystore are shared by the class.
 */
package com.taltevio.jde.samba.ui.screens.inspiration

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.capsules.ui.InspirationFragment2
import app.ixrelix.IxreLixFragment
import app.specials.SpecialsFragment
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioActivity
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioFragment
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingActivity
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingArgs
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStepType
import androidx.core.content.IntentCompat
import home.DrinkDetails
import home.DrinkDetails.screen
import app.recommendation.items.FavouriteCapsuleItem
import com.taltevio.jde.samba.ui.components.LikeButton
import com.jdecoffee.lorbarista.R
import app.selection.IntensityLevel
import com.taltevio.jde.samba.ui.screens.baristaquiz.BaristaQuizActivity
import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsActivity
import android.widget.TextView
import com.taltevio.jde.samba.ui.screens.capsulefiltering.CapsuleFilteringActivity
import com.taltevio.jde.samba.ui.screens.capsulefiltering.CapsuleFilteringFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import com.taltevio.jde.samba.ui.screens.capsulefiltering.FilterResult
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment
import home.Home
import home.Home.tab
import home.QuizResult
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStore
import standin.Finger
import standin.backend.BackendServer

/**
 * D4, D5, D8 and D9 from home's inspiration tab: its all-capsules, specials and preferences tabs, each loaded from the
 * backend stand-in; the filter screen's picks (D5) narrow the catalogue.
 */
@RunWith(RobolectricTestRunner::class)
class InspirationTabsTest {
    companion object {
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun hosts() {
            server = BackendServer.start()
            AndroidKeyStore.install()
        }

        @JvmStatic
        @AfterClass
        fun stop() = server.stop()
    }

    /** Home, its inspiration tab and the tab at [index] of it: the fragment that page shows. */
    private inline fun <reified T : Fragment> openTab(index: Int): Pair<HomeActivity, T> {
        // Each call starts a new home, so every test that uses openTab works on its own activity.
        val home = Home.start()
        home.binding.bottomNavigation.selectedItemId = R.id.inspirationFragment
        val inspiration = Home.waitFor { home.tab() as? InspirationFragment }
        inspiration.binding.tabLayout.getTabAt(index)!!.select()
        // Reified T lets filterIsInstance test the class at runtime. The wait ends only when a
        // fragment of that type is in the child manager and resumed.
        return home to Home.waitFor { inspiration.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.isResumed } }
    }

    /** The first row the list shows, as its window lays it out, once it shows [count] rows or more. */
    private fun RecyclerView.firstRow(count: Int = 1): View = Home.waitFor {
        // Returns the first child only once the adapter holds at least count items and no layout
        // is pending, so the row is bound and placed. A null adapter counts as zero items and
        // keeps the wait going.
        getChildAt(0)?.takeIf { (adapter?.itemCount ?: 0) >= count && !isLayoutRequested }
    }

    @Test
    fun allCapsulesListsTheCatalogueAndACapsuleOpensItsDetails() {
        Home.signInWithMachine(server, "kim@example.com")
        val (home, all) = openTab<InspirationFragment2>(2)
        val row = all.binding.capsuleList.firstRow(4)
        // The name is read before the tap, so the details screen can be checked against this same
        // row.
        val name = row.findViewById<TextView>(R.id.nameView).text.toString()
        // The tap goes to the row's clickArea, not to the row itself.
        Finger.tap(row.findViewById(R.id.clickArea))
        val details = Home.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(CapsuleDetailsActivity::class.java.name, details.component!!.className)
        // The empty results illustration must not be visible while the list has rows.
        assertFalse(all.binding.noResultsIllustration.visibility == View.VISIBLE)
        // The details show the tapped row's capsule.
        val opened = Robolectric.buildActivity(CapsuleDetailsActivity::class.java, details).setup().get()
        // The name is filled in only after the details load, so the wait goes on while the text is
        // missing or empty.
        assertEquals(name, Home.waitFor { opened.findViewById<TextView>(R.id.capsuleName)?.text?.toString()?.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun anIntensityFilterListsTheCapsulesOfThatIntensity() {
        Home.signInWithMachine(server, "kim@example.com")
        val (home, all) = openTab<InspirationFragment2>(2)
        // The catalogue must have loaded its rows before the filter button is tapped.
        all.binding.capsuleList.firstRow(4)
        Finger.tap(all.binding.filterButton)
        val filtering = Home.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(CapsuleFilteringActivity::class.java.name, filtering.component!!.className)

        // D5: on the filter screen the user picks intensity 6 and applies it.
        val screen = Robolectric.buildActivity(CapsuleFilteringActivity::class.java, filtering).setup().get()
        val filter = Home.waitFor { screen.supportFragmentManager.fragments.filterIsInstance<CapsuleFilteringFragment>().firstOrNull()?.takeIf { it.view != null } }
        // Apply starts disabled, before any pick is made.
        assertFalse(filter.binding.applyFiltersButton.isEnabled)
        // Waits for at least nine intensity rows, so the rows are laid out before the search by
        // caption below.
        filter.binding.intensityLevelSelectionRecyclerView.firstRow(9)
        // Searches only the children the list has laid out; first throws if none is captioned 6.
        val six = filter.binding.intensityLevelSelectionRecyclerView.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.caption).text == "6" }
        }
        six.performClick()
        Home.waitFor { filter.binding.applyFiltersButton.takeIf { it.isEnabled } }
        filter.binding.applyFiltersButton.performClick()
        // Applying finishes the screen with RESULT_OK and a FilterResult whose intensity is 6.
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(IntensityLevel.INTENSITY_6, shadowOf(screen).resultIntent.getParcelableExtra("filters", FilterResult::class.java)!!.intensityFilter)
        // The filter screen was built apart from home, so its result is handed to home here,
        // matched by the intent home started it with.
        shadowOf(home).receiveResult(filtering, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        // The filter's badge shows (its art drawn) beside the one chip.
        Home.waitFor { all.binding.filterBadge.takeIf { it.isShown && it.height > 0 && it.drawable != null } }
        // The single intensity filter gives exactly one chip.
        assertEquals(1, all.binding.filterChips.childCount)
        // The catalogue's capsules of intensity 6, each row showing it.
        val list = all.binding.capsuleList
        // Waits until the adapter holds exactly two items, the catalogue's capsules of intensity
        // 6.
        Home.waitFor { list.firstRow().takeIf { list.adapter!!.itemCount == 2 } }
        // Each row's text is its name and its strength joined by a space, in list order.
        assertEquals(listOf("Lungo Smooth 6", "Decaf Gentle 6"), (0 until list.childCount).map { list.getChildAt(it) }
            .map { "${it.findViewById<TextView>(R.id.nameView).text} ${it.findViewById<TextView>(R.id.strength).text}" })
    }

    /** D5: leaving the filter screen by its toolbar hands back the filters it was opened with, not the new picks. */
    @Test
    fun theFilterScreensBackKeepsTheFiltersItWasOpenedWith() {
        Home.signInWithMachine(server, "kim@example.com")
        // The screen opens with intensity 9 already set. Leaving by back must hand back 9, not the
        // later pick of 13.
        val opened = FilterResult(intensityFilter = IntensityLevel.INTENSITY_9)
        val intent = Intent(Home.app, CapsuleFilteringActivity::class.java).putExtra("filters", opened)
        val screen = Robolectric.buildActivity(CapsuleFilteringActivity::class.java, intent).setup().get()
        val filter = Home.waitFor { screen.supportFragmentManager.fragments.filterIsInstance<CapsuleFilteringFragment>().firstOrNull()?.takeIf { it.view != null } }
        val list = filter.binding.intensityLevelSelectionRecyclerView
        list.firstRow(9)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.caption).text == "13" }.performClick()
        // After 13 is picked, Apply becomes enabled; the screen is then left without pressing it.
        Home.waitFor { filter.binding.applyFiltersButton.takeIf { it.isEnabled } }
        assertEquals(screen.getString(R.string.action_apply), filter.binding.applyFiltersButton.text.toString())

        // Finger.back returns the toolbar's back control, which Finger.tap then taps.
        Finger.tap(Finger.back(filter.binding.toolbar))
        Home.waitFor { screen.takeIf { it.isFinishing } }
        // The returned FilterResult must equal, by equals, the one the screen was opened with.
        assertEquals(opened, shadowOf(screen).resultIntent.getParcelableExtra("filters", FilterResult::class.java))
    }

    /**
     * D2 and D8: the dashboard's specials button starts home again asking for the specials; it opens on its
     * inspiration tab's specials with no further tap, they list the backend's special drink, and it opens its details by its link;
     * they hold its recipe for the machine (a single-capsule flow-control step) and their brew button brews it.
     */
    @Test
    fun theDashboardsSpecialsButtonLeadsToTheSpecialDrinksAndOneOpensItsDetails() {
        Home.signInWithMachine(server, "kim@example.com")
        val dashboard = Home.start().tab() as DashboardFragment
        // The specials section's button makes home start itself again; the intent it started is
        // built into a new HomeActivity below.
        dashboard.binding.specialDrinkSection.findViewById<View>(R.id.button).performClick()
        val restart = Home.waitFor { shadowOf(dashboard.requireActivity()).nextStartedActivity }
        val home = Robolectric.buildActivity(HomeActivity::class.java, restart).setup().get()
        val inspiration = Home.waitFor { home.tab() as? InspirationFragment }
        val specials = Home.waitFor { inspiration.childFragmentManager.fragments.filterIsInstance<SpecialsFragment>().firstOrNull()?.takeIf { it.isResumed } }
        // Tab position 1, the specials page, is selected by the restart intent alone.
        assertEquals(1, inspiration.binding.tabLayout.selectedTabPosition)
        val list = specials.requireView().findViewById<RecyclerView>(R.id.specialDrinksRecyclerView)
        val cell = list.firstRow()
        // The first cell must be the backend's special drink, by its shown name.
        assertEquals("Double Shot", cell.findViewById<TextView>(R.id.name).text.toString())
        cell.performClick()
        val details = Home.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(CyleLioActivity::class.java.name, details.component!!.className)
        // The recipe link is matched in any extra whose text ends with the recipe's path, whatever
        // that extra's key is.
        assertTrue(details.extras!!.keySet().any { details.extras!!.get(it).toString().endsWith("/hal/recipes/r-double") })
        val opened = Robolectric.buildActivity(CyleLioActivity::class.java, details).setup().get()
        assertEquals("Double Shot", Home.waitFor { opened.findViewById<TextView>(R.id.drinkTypeTitle)?.text?.toString()?.takeIf { it.isNotEmpty() } })
        // "Best with" marks the one capsule its volume takes.
        assertEquals(listOf(opened.getString(R.string.recipe_details_best_with)), Home.waitFor {
            // Of the two best-with labels, only the shown ones count. The wait ends only once the
            // technical rate container is shown, so the check runs after the recipe has been
            // bound.
            listOf(R.id.bestWithRegularCapsule, R.id.bestWithLargeCapsule).map { opened.findViewById<TextView>(it) }.filter { it.isShown }.map { it.text.toString() }
                .takeIf { opened.findViewById<View>(R.id.technicalRateContainer).isShown }
        })
        // The view model's selected drink must be loaded by now; the !! throws otherwise.
        val drink = (opened.screen() as CyleLioFragment).viewModel.selectedDrink!!
        // The machine's recipe must hold exactly one step, of the flow-control brew type.
        assertEquals(listOf(BrewRecipeStepType.FLOW_CONTROL_BREW), drink.brewRecipe!!.z1Recipe!!.steps.map { it.type })
        opened.findViewById<View>(R.id.brewButton).performClick()
        // DrinkDetails.started returns the intent the brew button started, which is expected to be
        // for BrewingActivity.
        val brewing = DrinkDetails.started(opened, BrewingActivity::class.java)
        // BrewingArgs is read with IntentCompat's typed parcelable lookup, and its drink link must
        // be the selected drink's id link.
        assertEquals(drink.idLink, IntentCompat.getParcelableExtra(brewing, "brewingArgs", BrewingArgs::class.java)!!.drinkIdLink)
    }

    /** D7: a capsule liked in the catalogue is among the preferences' favourites, on the backend stand-in too. */
    @Test
    fun aLikedCapsuleIsAmongThePreferencesFavourites() {
        Home.signInWithMachine(server, "kim@example.com")
        val (home, all) = openTab<InspirationFragment2>(2)
        val like = all.binding.capsuleList.firstRow(4).findViewById<LikeButton>(R.id.likeButton)
        // The first row's like button must start out not liked.
        assertFalse(like.liked)
        Finger.tap(like.findViewById(R.id.button))
        // singleOrNull keeps the wait going until exactly one capsule is selected; that id is then
        // compared with the favourite.
        val liked = Home.waitFor { all.viewModel.selectedCapsuleIds.singleOrNull() }

        (home.tab() as InspirationFragment).binding.tabLayout.getTabAt(0)!!.select()
        // The same inspiration fragment is reused; after page 0 is selected, the wait ends once
        // the preferences page is resumed.
        val preferences = Home.waitFor { (home.tab() as InspirationFragment).childFragmentManager.fragments.filterIsInstance<IxreLixFragment>().firstOrNull()?.takeIf { it.isResumed } }
        // The favourites must end up with exactly one capsule item, whose self link must equal the
        // liked id.
        Home.waitFor { preferences.favouritesAdapter.currentList.filterIsInstance<FavouriteCapsuleItem>().singleOrNull() }
            .let { assertEquals(liked, it.capsule.selfLink) }
    }

    @Test
    fun preferencesShowTheQuizsProfileAndItsRecommendations() {
        Home.signInWithMachine(server, "kim@example.com")
        // QuizResult.answerIntense runs before the page opens, so the preferences load after it.
        QuizResult.answerIntense(server)
        val (_, preferences) = openTab<IxreLixFragment>(0)
        // Waits for the first recommendation row before the sections' visibility is checked.
        preferences.binding.profileRecommendationsList.firstRow()
        assertEquals(View.VISIBLE, preferences.binding.profileRecommendationsSection.visibility)
        assertEquals(View.GONE, preferences.binding.baristaQuizSection.root.visibility)
        assertEquals(Home.app.getString(R.string.home_flavour_profile_title),
            preferences.binding.flavourProfileCardView.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun withoutAQuizResultPreferencesOfferTheQuiz() {
        // A second account is used here, one whose preferences are expected to have no quiz
        // result.
        Home.signInWithMachine(server, "noquiz@example.com")
        val (home, preferences) = openTab<IxreLixFragment>(0)
        // Any state ends the wait before visibility is checked.
        Home.waitFor { preferences.viewModel.errorMessageState.value }
        assertEquals(View.GONE, preferences.binding.profileRecommendationsSection.visibility)
        assertEquals(View.VISIBLE, preferences.binding.baristaQuizSection.root.visibility)
        // If the quiz section has no button, the test fails with a message instead of skipping the
        // click.
        preferences.binding.baristaQuizSection.root.findViewById<View>(R.id.button)?.performClick()
            ?: error("the quiz section has no button")
        val quiz = Home.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(BaristaQuizActivity::class.java.name, quiz.component!!.className)
    }
}
