package com.taltevio.jde.samba.ui.screens.dashboard

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.view.isVisible
import app.binding.ImageSectionBinding
import app.di.factory.AppComponent2
import com.google.gson.JsonParser
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.ui.components.DrinkScheduleBannerView
import com.taltevio.jde.samba.ui.screens.baristaquiz.BaristaQuizActivity
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioActivity
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import scheduling.CreateScheduleParams
import java.time.Duration
import java.time.LocalDateTime
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import dialogs.SambaErrorDialog
import home.Home
import home.Home.tab
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStore
import standin.ComposeTexts
import standin.Finger
import standin.StandIns
import standin.resetComposeUiDispatcher
import standin.backend.BackendServer

/** D2: the brew tab loads the user's drinks from the backend stand-in, its quiz section opens the quiz and a drink opens its details; its campaign banner. */
@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {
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
    fun aStandardDrinkOpensItsDetails() {
        Home.signInWithMachine(server, "kim@example.com")
        val home = Home.start()
        val dashboard = home.tab() as DashboardFragment
        Home.waitFor { dashboard.viewModel.stateFlow.value?.content }
        assertEquals("Ristretto", dashboard.binding.standardRistretto.label)
        assertEquals("Lungo", dashboard.binding.standardLungo.label)
        // The sections' texts, as the layout gives them: the specials, the quiz prompt, the flavour profile card.
        assertEquals("Special drinks" to "Discover specials", dashboard.binding.specialDrinkSection.run { title to buttonText })
        assertEquals("Take the quiz", (dashboard.binding.scheduleDrinkFirst.content as ImageSectionBinding).imageSection.buttonText)
        assertEquals("View details", dashboard.binding.flavourProfileCard.findViewById<TextView>(R.id.viewDetailsButton).text.toString())

        // "Take the quiz", where the finger lands: the quiz opens.
        Finger.tap((dashboard.binding.scheduleDrinkFirst.content as ImageSectionBinding).imageSection.findViewById(R.id.button))
        val quiz = Home.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(BaristaQuizActivity::class.java.name, quiz.component!!.className)

        dashboard.binding.standardRistretto.performClick()
        val details = Home.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(CyleLioActivity::class.java.name, details.component!!.className)
        assertTrue(details.extras!!.keySet().any { details.extras!!.get(it).toString().endsWith("/hal/recipes/r-ristretto") })
    }

    /**
     * D2's campaign banner: the remote config's campaign for the user's country and language shows on the brew tab and
     * opens its link in the browser; closed, it stays away, on this dashboard and on the next.
     */
    @Test
    fun theCampaignShowsOpensItsLinkAndOnceClosedStaysAway() = StandIns.start(Home.app).use { standIns ->
        resetComposeUiDispatcher()
        Home.signInWithMachine(server, "kim@example.com")
        standIns.machine.goOnline(standIns.broker.tcpUrl, "lm-1")
        Home.waitFor { standIns.machine.isOnline.takeIf { it } }
        val campaign = JsonParser.parseString(Home.remoteConfig(server, "campaignInfo_GB_en")).asJsonObject
        val home = Home.start()
        val dashboard = home.tab() as DashboardFragment
        val banner = { dashboard.binding.campaignInfo }
        assertTrue(ComposeTexts.waitFor(banner, campaign["title"].asString))
        assertTrue(campaign["content"].asString in ComposeTexts.texts(banner()))

        ComposeTexts.click(banner(), home.getString(R.string.url_navigation_open_link))
        val browser = Home.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(campaign["url"].asString, browser.dataString)

        ComposeTexts.click(banner(), home.getString(R.string.action_close))
        Home.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); banner().takeIf { !it.isVisible } }
        // A new dashboard reads the campaign again (its relay ends by starting the tooltip tour) and keeps it closed.
        val next = Home.start().tab() as DashboardFragment
        Home.waitFor { next.viewModel.selectedTooltipIndex.takeIf { it >= 0 } }
        assertNull(next.viewModel.stateFlow.value!!.content!!.campaignInfo)
        assertFalse(next.binding.campaignInfo.isVisible)
    }
}

/** D2's error path: the backend is gone once home opens, so the dashboard's load fails and it shows its error dialog. */
@RunWith(RobolectricTestRunner::class)
class DashboardLoadErrorTest {
    companion object {
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun hosts() {
            server = BackendServer.start()
            AndroidKeyStore.install()
        }
    }

    @Test
    fun aFailedLoadShowsTheError() {
        Home.signInWithMachine(server, "kim@example.com")
        val intent = Home.startIntent()
        server.stop()
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val dashboard = home.tab() as DashboardFragment
        Home.waitFor { dashboard.parentFragmentManager.fragments.firstOrNull { it is SambaErrorDialog } }
        assertTrue(dashboard.viewModel.stateFlow.value!!.hasInitialFetchFailed)
    }
}

/**
 * D2's scheduled-drink banner: a user whose machine holds a scheduled drink on the IoT stand-in reaches home, the
 * dashboard shows the drink in its banner, and a tap opens the schedule's options sheet for that task.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardScheduleBannerTest {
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
    fun aScheduledDrinkShowsInTheBannerAndOpensItsOptions() = StandIns.start(Home.app).use { standIns ->
        Home.signInWithMachine(server, "kim@example.com")
        // The schedule's command is made for the machine's firmware, so the machine is online while it is made.
        standIns.machine.goOnline(standIns.broker.tcpUrl, "lm-1")
        Home.waitFor { standIns.machine.isOnline.takeIf { it } }
        val schedules = (Home.app.generatedComponent() as AppComponent2).scheduleRepository()
        val taskId = runBlocking {
            withTimeout(60_000) { schedules.createSchedule(CreateScheduleParams("ESP01", LocalDateTime.of(2030, 3, 5, 7, 30), BrewRecipe(drinkSize = DrinkSize.ESPRESSO))) }
        }
        val home = Home.start()
        val dashboard = home.tab() as DashboardFragment
        val banner = Home.waitFor { dashboard.binding.scheduleBanner.getChildAt(0) as? DrinkScheduleBannerView }
        assertTrue(dashboard.binding.scheduleBanner.isVisible)
        assertEquals("Espresso", (banner.bannerViews.detail as TextView).text.toString())

        banner.performClick()
        val sheet = Home.waitFor { dashboard.childFragmentManager.findFragmentByTag("ScheduledDrinkOptionsBottomSheetFragment") }
        assertEquals(taskId, sheet.requireArguments().getString("ScheduledDrinkOptionsBottomSheetFragment_task_schedule_id"))
    }
}
