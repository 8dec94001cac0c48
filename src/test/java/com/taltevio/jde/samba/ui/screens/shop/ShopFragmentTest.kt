package com.taltevio.jde.samba.ui.screens.shop

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageSectionBinding
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.baristaquiz.BaristaQuizActivity
import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsActivity
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import home.Home
import home.Home.tab
import home.QuizResult
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStore
import standin.backend.BackendServer

/**
 * D12: home's shop tab recommends the quiz's capsules from the backend stand-in's catalogue, and a capsule opens its
 * details; before the quiz, it offers the quiz instead. G2: "Buy capsules" opens the capsule shop's link in the browser.
 */
@RunWith(RobolectricTestRunner::class)
class ShopFragmentTest {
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

    private fun openShop(): Pair<HomeActivity, ShopFragment> {
        val home = Home.start()
        home.binding.bottomNavigation.selectedItemId = R.id.shopFragment
        val shop = Home.waitFor { home.tab() as? ShopFragment }
        // waitFor polls until errorMessageState holds a non-null value; only then are the shop's
        // bindings read.
        Home.waitFor { shop.viewModel.errorMessageState.value }
        return home to shop
    }

    /**
     * Under Robolectric a RecyclerView has no size until it is measured, so each poll lays it out
     * on a fixed 1080 by 1920 area; getChildAt(0) stays null until the adapter has bound a row.
     */
    private fun RecyclerView.firstRow(): View = Home.waitFor {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        getChildAt(0)
    }

    @Test
    fun aRecommendedCapsuleOpensItsDetails() {
        Home.signInWithMachine(server, "kim@example.com")
        QuizResult.answerIntense(server)
        val (home, shop) = openShop()
        assertEquals(View.GONE, shop.binding.baristaQuizSection.root.visibility)
        assertEquals(home.getString(R.string.shop_recommended_capsules_title), shop.binding.recommendedCapsulesTitle.text.toString())
        shop.binding.recommendationsRecyclerView.firstRow().performClick()
        val details = Home.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(CapsuleDetailsActivity::class.java.name, details.component!!.className)
    }

    @Test
    fun beforeTheQuizTheShopOffersIt() {
        Home.signInWithMachine(server, "noquiz@example.com")
        val (home, shop) = openShop()
        assertEquals(View.VISIBLE, shop.binding.baristaQuizSection.root.visibility)
        (shop.binding.baristaQuizSection.content as ImageSectionBinding).imageSection.findViewById<View>(R.id.button).performClick()
        val quiz = Home.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(BaristaQuizActivity::class.java.name, quiz.component!!.className)
    }

    @Test
    fun buyCapsulesOpensTheShopInTheBrowser() {
        Home.signInWithMachine(server, "kim@example.com")
        val (home, shop) = openShop()
        shop.binding.browseSection.button.performClick()
        val browser = Home.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The capsule shop's link as the remote config gives it for the user's country.
        assertEquals(Home.remoteConfig(server, "buyCapsulesURL_GB"), browser.dataString)
    }
}
