/*
 * Drives LauncherActivity under Robolectric against a BackendServer shared by the class and a
 * StandIns made for each test, and reads the first activity the launcher starts. Each test brings
 * the network and the machine online and pairs it. In two tests a run is then started through the
 * app's machine repository and the test waits for the machine's mainState to match. Only then does
 * launch() build the launcher, and the test checks the started intent's target class and extras.
 */
package com.taltevio.jde.samba.ui.screens.launcher

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.factory.AppComponent2
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.RenrovexPhaseProgressActivity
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.AndroidKeyStore
import standin.MachineOwner
import standin.StandIns
import standin.backend.BackendServer
import standin.device.CoffeeMachine

/**
 * A2's maintenance routes: a signed-in user whose machine (online on the MQTT stand-in) is running a descaling or a
 * flushing when the app starts is taken to that run's progress screen instead of home.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherMachineRunTest {
    companion object {
        /**
         * Shared by every test of the class: hosts() starts it once before any test and stop()
         * stops it once after all; as a lateinit, any use before hosts() throws.
         */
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
    /**
     * Created with each test instance (JUnit builds a new instance per test method), so every test
     * gets fresh standIns, closed again in close().
     */
    private val standIns = StandIns.start(app)

    @After
    fun close() = standIns.close()

    /**
     * Gives the active network INTERNET and VALIDATED capabilities through Robolectric's shadow
     * ConnectivityManager, so code that reads activeNetwork's capabilities finds a validated
     * internet connection.
     */
    private fun online() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** The machine, paired and online, starts [run] through the app's own machine repository and stays in it. */
    private fun machineRunning(run: suspend () -> Unit, state: Long) {
        online()
        MachineOwner.pairMachine(app, server, standIns)
        // Set before run() is started; 600,000 ms is ten minutes.
        standIns.machine.stepMillis = 600_000
        runBlocking { run() }
        // idleUntil must see mainState reach state (CoffeeMachine.DESCALING or FLUSHING in the
        // tests), or the test fails before the launcher is ever built.
        assertTrue(MachineOwner.idleUntil { standIns.machine.mainState == state })
    }

    private fun launch(): Pair<LauncherActivity, Intent> {
        // setup() takes the activity through create, start and resume; the activity it starts may
        // only come later, hence the loop below.
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // At most 600 rounds with a 100 ms sleep each, about a minute plus idling; the first
        // intent the shadow records is returned and consumed, and any later ones are ignored.
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return activity to it }
            Thread.sleep(100)
        }
        throw AssertionError("the launcher opened nothing")
    }

    /**
     * A getter, so the component is looked up on each access; the cast throws if the generated
     * component isn't an AppComponent2.
     */
    private val repository get() = (app.generatedComponent() as AppComponent2).machineRepository()

    @Test
    fun aDescalingInProgressOpensItsProgressScreen() {
        machineRunning({ repository.startDescaling() }, CoffeeMachine.DESCALING)
        val (activity, next) = launch()
        assertEquals(RenrovexPhaseProgressActivity::class.java.name, next.component!!.className)
        // The phase travels as a Parcelable extra under the key renrovexPhase; a missing extra
        // reads as null and fails the comparison.
        assertEquals(RenrovexPhase.DESCALING, next.getParcelableExtra<RenrovexPhase>("renrovexPhase"))
        // The launcher must be finishing once it has started the progress screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFlushingInProgressOpensItsProgressScreen() {
        machineRunning({ repository.startFlushing() }, CoffeeMachine.FLUSHING)
        val (_, next) = launch()
        assertEquals(RenrovexPhaseProgressActivity::class.java.name, next.component!!.className)
        assertEquals(RenrovexPhase.FLUSHING, next.getParcelableExtra<RenrovexPhase>("renrovexPhase"))
    }

    /** The route's check: a machine that is idle (no run) sends the user home. */
    @Test
    fun anIdleMachineGoesHome() {
        // The same setup as machineRunning() without starting a run.
        online()
        MachineOwner.pairMachine(app, server, standIns)
        val (_, next) = launch()
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
    }
}
