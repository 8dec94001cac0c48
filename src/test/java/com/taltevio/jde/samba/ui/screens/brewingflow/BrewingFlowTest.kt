package com.taltevio.jde.samba.ui.screens.brewingflow

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.factory.AppComponent2
import app.household.sync.RefreshUseCase
import app.household.sync.SetBrewSafetySeen
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.screens.brewingflow.progress.BrewingProgressFragment
import com.taltevio.jde.samba.ui.screens.brewingflow.result.BrewingResultFragment
import com.taltevio.jde.samba.ui.screens.brewingflow.safety.IxreFenFragment
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import home.DrinkDetails
import home.Home
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStore
import standin.Finger
import standin.MachineOwner
import standin.MachineOwner.idleUntil
import standin.StandIns
import standin.backend.BackendServer

/**
 * E4 against the stand-ins: from home, the ristretto's details brew it (a first brew: the safety agreement first);
 * the brewing flow sends the brew to the machine, follows it on the progress screen (whose only button is stop) and
 * ends on the result screen (whose only button is Done), whose Done goes home; with the machine offline it ends with
 * the no-Wi-Fi error and brews nothing. Stopping a running brew cancels it on the machine and shows the cancelled
 * result.
 */
@RunWith(RobolectricTestRunner::class)
class BrewingFlowTest {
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

    private val app = ApplicationProvider.getApplicationContext<SambaApp>()
    private val standIns = StandIns.start(app)

    @After
    fun close() = standIns.close()

    private fun brewingActivity(recipe: String = "r-espresso"): BrewingActivity {
        MachineOwner.pairMachine(app, server, standIns)
        runBlocking { SetBrewSafetySeen(RefreshUseCase((app.generatedComponent() as AppComponent2).userRepository()), true)() }
        val args = BrewingArgs(server.url() + "hal/recipes/" + recipe, null, null)
        val intent = Intent(app, BrewingActivity::class.java).putExtra("brewingArgs", args)
        return Robolectric.buildActivity(BrewingActivity::class.java, intent).setup().get()
    }

    private fun BrewingActivity.screen() = binding.fragmentContainer.getFragment<NavHostFragment?>()?.childFragmentManager?.primaryNavigationFragment

    /** Home's ristretto details, their brew button and, a first brew, the safety agreement: the brewing flow. */
    private fun brewFromHome(online: Boolean = true): BrewingActivity {
        Home.signInWithMachine(server, "kim@example.com")
        standIns.machine.goOnline(standIns.broker.tcpUrl, MachineOwner.THING)
        if (!online) standIns.machine.goOffline()
        val details = DrinkDetails.open(Home.start())
        details.findViewById<View>(R.id.brewButton).performClick()
        val activity = Robolectric.buildActivity(BrewingActivity::class.java, DrinkDetails.started(details, BrewingActivity::class.java)).setup().get()
        val safety = Home.waitFor { activity.screen() as? IxreFenFragment }
        safety.binding.swAgree.isChecked = true
        safety.binding.brewButton.performClick()
        return activity
    }

    @Test
    fun aShortBrewFromHomeEndsOnTheResultScreenWhoseDoneGoesHome() {
        val activity = brewFromHome()
        assertTrue(idleUntil { activity.screen() is BrewingProgressFragment })
        val progress = activity.screen() as BrewingProgressFragment
        assertTrue(idleUntil { progress.binding.description.text.isNotEmpty() })
        assertEquals(activity.getString(R.string.brewing_flow_in_progress_standard_message, "Ristretto"), progress.binding.description.text.toString())
        // The shared layout's descaling buttons (OK, Cancel) have no action here and don't show.
        assertEquals(listOf(false, false, true), with(progress.binding) { listOf(backButton, cancelButton, stopAction).map { it.isShown } })

        // The machine stand-in's brew (its shipped step, 3 s) may be over before the app reads the machine's status.
        assertTrue("no result", idleUntil(60_000) { activity.screen() is BrewingResultFragment })
        val result = activity.screen() as BrewingResultFragment
        assertTrue(idleUntil { result.binding.descriptiveIllustration.title.isNotEmpty() })
        assertEquals(activity.getString(R.string.brewing_flow_done_title), result.binding.descriptiveIllustration.title)
        assertEquals(View.GONE, result.binding.saveDrinkButton.visibility)
        // The shared layout's descaling OK has no action here and doesn't show.
        assertFalse(result.binding.continueButton.isShown)

        Finger.tap(result.binding.btnPositive)
        assertTrue(idleUntil { activity.isFinishing })
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** A special drink (the catalogue's Double Shot) brews with its own recipe: the progress screen names it, the brew ends done. */
    @Test
    fun aSpecialDrinkBrewsToTheResult() {
        standIns.machine.stepMillis = 15_000
        val activity = brewingActivity("r-double")
        assertTrue(idleUntil { (activity.screen() as? BrewingProgressFragment)?.binding?.description?.text?.isNotEmpty() == true })
        assertEquals(activity.getString(R.string.brewing_flow_in_progress_custom_message, "Double Shot"),
            (activity.screen() as BrewingProgressFragment).binding.description.text.toString())
        assertTrue("no result", idleUntil(60_000) { activity.screen() is BrewingResultFragment })
    }

    @Test
    fun aBrewWithTheMachineOfflineEndsWithTheNoWifiError() {
        val activity = brewFromHome(online = false)
        assertTrue(idleUntil { activity.isFinishing })
        @Suppress("DEPRECATION")
        val error = shadowOf(activity).resultIntent.getParcelableExtra<BrewingErrorResult>("brewingErrorResult")!!
        assertEquals(BrewingErrorType.MACHINE_ERROR to R.string.error_iot_no_wifi, error.type to error.messageRes)
        assertEquals(standin.device.CoffeeMachine.IDLE, standIns.machine.mainState)
    }

    /** Stop is disabled while the screen waits for the machine, and enabled once it reports this brew running. */
    @Test
    fun stopIsEnabledOnceTheMachineBrewsThisBrew() {
        standIns.machine.stepMillis = 20_000
        val activity = brewingActivity()
        assertTrue(idleUntil { (activity.screen() as? BrewingProgressFragment)?.binding?.description?.text?.isNotEmpty() == true })
        val progress = activity.screen() as BrewingProgressFragment
        assertFalse(progress.binding.stopAction.isEnabled)
        assertTrue("brew not seen", idleUntil(60_000) { progress.binding.stopAction.isEnabled })
    }

    @Test
    fun stoppingARunningBrewCancelsItOnTheMachine() {
        standIns.machine.stepMillis = 20_000
        val activity = brewingActivity()
        assertTrue(idleUntil { activity.screen() is BrewingProgressFragment })
        val progress = activity.screen() as BrewingProgressFragment
        // The stop control is enabled once the machine reports this brew running.
        assertTrue("brew not seen", idleUntil(60_000) { progress.binding.stopAction.isEnabled && standIns.machine.mainState == standin.device.CoffeeMachine.BREWING })

        Finger.tap(progress.binding.stopAction)
        assertTrue(idleUntil(60_000) { activity.screen() is BrewingResultFragment })
        val result = activity.screen() as BrewingResultFragment
        assertTrue(idleUntil { result.binding.descriptiveIllustration.title.isNotEmpty() })
        assertEquals(activity.getString(R.string.brewing_flow_canceled_title), result.binding.descriptiveIllustration.title)
        assertTrue(idleUntil { standIns.machine.mainState == standin.device.CoffeeMachine.IDLE })
    }
}
