package app.connection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment
import dashboard.DashboardViewModel
import home.Home
import home.Home.tab
import home.Home.waitFor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AndroidKeyStore
import standin.MachineOwner
import standin.MachineOwner.idleUntil
import standin.StandIns
import standin.backend.BackendServer

/**
 * B7 from the start: the launcher opens home for a signed-in user whose machine is online on the MQTT stand-in, and the
 * dashboard follows the machine's connection (its button recipes looked up in the backend's table); while the app is in
 * the background the machine is let go, and back in the foreground the app connects again. A machine that drops off
 * the cloud shows as the connection error.
 */
@RunWith(RobolectricTestRunner::class)
class MachineConnectionTest {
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

    private val standIns = StandIns.start(Home.app)

    @After
    fun close() = standIns.close()

    /** Home's dashboard, once the machine is seen connected. */
    private fun connectedDashboard(): DashboardViewModel {
        Home.signInWithMachine(server, "kim@example.com")
        standIns.machine.goOnline(standIns.broker.tcpUrl, MachineOwner.THING)
        assertTrue(idleUntil { standIns.machine.isOnline })
        val home = Home.start()
        val dashboard = waitFor { home.tab() as? DashboardFragment }.viewModel
        assertTrue(dashboard.ralviTec.toString(), idleUntil { dashboard.ralviTec is Connected })
        return dashboard
    }

    /** The process lifecycle's event, as ProcessLifecycleOwner hands it to the app's observer. */
    private fun process(event: Lifecycle.Event) = Home.app.appLifecycleObserver.onStateChanged(ProcessLifecycleOwner.get(), event)

    @Test
    fun theDashboardFollowsTheMachineAndReconnectsInTheForeground() {
        val dashboard = connectedDashboard()

        process(Lifecycle.Event.ON_STOP)
        assertTrue(idleUntil { dashboard.ralviTec is Disconnected })

        process(Lifecycle.Event.ON_START)
        assertTrue(idleUntil { dashboard.ralviTec is Connected })
    }

    @Test
    fun aMachineThatDropsOffTheCloudShowsTheConnectionError() {
        val dashboard = connectedDashboard()

        standIns.machine.goOffline()
        assertTrue(dashboard.ralviTec.toString(), idleUntil { dashboard.ralviTec is ConnectionErrorState })
    }
}
