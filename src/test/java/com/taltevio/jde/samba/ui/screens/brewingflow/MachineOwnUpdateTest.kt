/*
 * Pairs a machine whose ota value is set to 1, marks the safety agreement as seen, and launches
 * BrewingActivity for the espresso recipe served by the backend server. It waits for the activity
 * to finish. It then checks that the activity cancels with the update-in-progress error and that
 * the machine is still idle, so no brew was started. A StandIns instance is created for each test
 * and closed after it, while the backend server is shared across the class.
 */
package com.taltevio.jde.samba.ui.screens.brewingflow

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.di.factory.AppComponent2
import app.household.sync.RefreshUseCase
import app.household.sync.SetBrewSafetySeen
import com.taltevio.jde.samba.SambaApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStore
import standin.MachineOwner
import standin.MachineOwner.idleUntil
import standin.StandIns
import standin.backend.BackendServer
import standin.device.CoffeeMachine

/**
 * E14 on the brew: while the machine stand-in reports its own firmware download, the brewing flow sends nothing to the
 * machine and hands back the update-in-progress error, which the drink screens show as the update dialog.
 */
@RunWith(RobolectricTestRunner::class)
class MachineOwnUpdateTest {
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

    @Test
    fun aBrewWhileTheMachineUpdatesEndsWithTheUpdateError() {
        // Set before pairing, so the value is in place from the first state the app can read.
        standIns.machine.ota = 1
        MachineOwner.pairMachine(app, server, standIns)
        // Without this the flow would open on the safety screen and never reach the machine check.
        runBlocking { SetBrewSafetySeen(RefreshUseCase((app.generatedComponent() as AppComponent2).userRepository()), true)() }
        // The recipe link is built from the server's base URL, so the activity fetches the recipe
        // from the local backend. The two nulls leave the other arguments empty.
        val intent = Intent(app, BrewingActivity::class.java).putExtra("brewingArgs", BrewingArgs(server.url() + "hal/recipes/r-espresso", null, null))
        val activity = Robolectric.buildActivity(BrewingActivity::class.java, intent).setup().get()

        assertTrue(idleUntil { activity.isFinishing })
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        @Suppress("DEPRECATION")
        val error = shadowOf(activity).resultIntent.getParcelableExtra<BrewingErrorResult>("brewingErrorResult")
        assertEquals(BrewingErrorType.MACHINE_UPDATE_IN_PROGRESS, error!!.type)
        // IDLE after the activity has finished confirms that no brew reached the machine.
        assertEquals(CoffeeMachine.IDLE, standIns.machine.mainState)
    }
}
