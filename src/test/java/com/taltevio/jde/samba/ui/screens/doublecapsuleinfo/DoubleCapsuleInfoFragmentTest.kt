/*
 * Follows home's drink details to their customisation screen, and then the customisation's
 * double-capsule link to the info screen and its explore button. It then builds HomeActivity from
 * the intent that button started. The new home must land on the inspiration tab's all-capsules
 * page, with the double-capsule filter already applied. The link is tapped at a computed fraction
 * of its width, so that the click falls inside its ClickableSpan on the line at the view's
 * vertical middle. One BackendServer and the keystore are set up for the class.
 */
package com.taltevio.jde.samba.ui.screens.doublecapsuleinfo

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import app.capsules.ui.InspirationContent
import app.capsules.ui.InspirationFragment2
import app.drink.DrinkAction
import app.selection.ShotCount
import com.google.android.material.chip.Chip
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.beltevo.BelteVoFragment
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.inspiration.InspirationFragment
import home.DrinkDetails
import home.DrinkDetails.screen
import home.DrinkDetails.tap
import home.Home
import home.Home.tab
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.AndroidKeyStore
import standin.Finger
import standin.backend.BackendServer

/**
 * D14 from home: the ristretto's drink details, their customise button, then a finger on the customisation's
 * double-capsule link ("Learn more", the screen scrolled to it) opens the double-capsule info; its "explore" opens home's inspiration on all capsules, filtered to double
 * capsules, with no further tap: the list shows the shipped catalogue's one double capsule, and no other.
 */
@RunWith(RobolectricTestRunner::class)
class DoubleCapsuleInfoFragmentTest {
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

    @Test
    fun exploreOpensAllCapsulesFilteredToDoubleCapsules() {
        Home.signInWithMachine(server, "kim@example.com")
        val details = DrinkDetails.open(Home.start())
        details.tap(DrinkAction.CUSTOMIZE)
        // The details screen swaps in the customisation, a BelteVoFragment; the wait ends once
        // that fragment has a view.
        val customisation = Home.waitFor { (details.screen() as? BelteVoFragment)?.takeIf { it.view != null } }
        val link = customisation.binding.doubleCapsuleInfo
        assertEquals("Large drinks use two capsules. Learn more", link.text.toString())
        // The finger lands on "Learn more", the link's words on the line across the text's middle.
        val text = link.text as Spanned
        // single() fails if the text holds no clickable span or more than one, so the tap below
        // cannot reach a different link.
        val span = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("Learn more", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())
        val layout = link.layout
        // Turns the view's vertical middle into layout coordinates by taking off the top padding,
        // then asks which line lies there; for example, height 120 and top padding 10 give y 50.
        val line = layout.getLineForVertical(link.height / 2 - link.totalPaddingTop)
        val from = maxOf(text.getSpanStart(span), layout.getLineStart(line))
        val to = minOf(text.getSpanEnd(span), layout.getLineEnd(line))
        assertTrue("the link lies off the text's middle line", from < to)
        // The midpoint between the x of the overlap's first character and the x of its last
        // character (to - 1), both in layout coordinates.
        val middle = (layout.getPrimaryHorizontal(from) + layout.getPrimaryHorizontal(to - 1)) / 2
        // Adding the left padding moves into view coordinates, and dividing by the width gives a
        // fraction; for example, (8 + 92) / 400 = 0.25 of the view's width.
        Finger.tap(link, (link.totalPaddingLeft + middle) / link.width)

        val info = Home.waitFor { (details.screen() as? DoubleCapsuleInfoFragment)?.view }
        info.findViewById<View>(R.id.exploreDoubleCapsulesButton).performClick()
        // DrinkDetails.started returns the intent the explore button started, which is expected to
        // be for HomeActivity.
        val next = DrinkDetails.started(details, HomeActivity::class.java)
        // The request for double capsules travels as this boolean extra, so the new home must
        // apply the filter with no tap of its own.
        assertTrue(next.getBooleanExtra("shouldNavigateToAllDoubleCapsulesResult", false))

        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val inspiration = Home.waitFor { home.tab() as? InspirationFragment }
        // Pager page 2 is the all-capsules page, the same index InspirationTabsTest opens
        // InspirationFragment2 with.
        assertEquals(2, inspiration.binding.viewPager.currentItem)
        val all = Home.waitFor { inspiration.childFragmentManager.fragments.filterIsInstance<InspirationFragment2>().firstOrNull() }
        val chips = Home.waitFor { all.binding.filterChips.takeIf { it.childCount > 0 } }
        // The chips must be exactly one, labelled with the double capsule size string.
        assertEquals(listOf(home.getString(R.string.flavour_details_capsule_size_double)), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })
        // The capsules are read from the view model's state cast to InspirationContent; the wait
        // goes on while the state is of another type or its list is empty.
        val shown = Home.waitFor { (all.viewModel.errorMessageState.value as? InspirationContent)?.capsules?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Double Intenso" to ShotCount.DOUBLE), shown.map { it.capsule.name to it.capsule.capsuleSize })
        // Waiting for exactly one adapter item makes sure that the list view, and not only the
        // state, has caught up before the empty illustration is checked.
        Home.waitFor { all.binding.capsuleList.adapter?.itemCount?.takeIf { it == 1 } }
        assertNotEquals(View.VISIBLE, all.binding.noResultsIllustration.visibility)
    }
}
