/*
 * Exercises ActionInvoker kinds 16, 17 and 18 against the onboarding kit's view models, and
 * FullscreenVideoBitmapHandler as the sheet's change guard. The first test starts the kit's
 * activity from a plain host, scans, picks the single device found, and waits for the possession
 * view model's first error dialog. It then resumes the connection with kind 18; on a second resume
 * it dismisses with kind 17 and checks that the job is cancelled and no dialog follows. The other
 * tests call the invoker and the guard directly with plain lambdas and states.
 */
package app.recommendation.items

import android.app.Activity
import android.app.Application
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.errors.FlowAbortException
import app.onboarding2.Onboarding
import app.onboarding4.ConnectingState
import app.onboarding4.PairingState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.mutableStateOf
import fullscreenvideo.FullscreenVideoBitmapHandler
import blescan.DevicesFound
import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.uikit.ui.UiKit
import com.philips.cl.daconnect.uikit.data.model.config.DeviceConfig
import com.philips.cl.daconnect.uikit.data.model.config.OnboardingFlowConfig
import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo
import com.philips.cl.daconnect.uikit.ui.main.DaConnectActivity
import com.philips.cl.daconnect.uikit.ui.onboarding_in_progress.OnboardingStep
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIns

/**
 * B3: the onboarding screens' ActionInvoker kinds. The proof-of-possession sheet resumes the
 * connection to the picked machine (18) and its dismissal cancels it (17); the in-progress
 * screen's try again hands on the retry count and step (16).
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingActionsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Polls every 10 ms and fails with "timed out" once 20 seconds have passed without the
     * condition holding.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            assertTrue("timed out", System.currentTimeMillis() < deadline)
        }
    }

    @Test
    fun theSheetResumesTheConnectionAndItsDismissalCancelsIt() {
        // use closes what start returned when the block ends, including on a failed assertion.
        StandIns.start(context).use {
            shadowOf(context.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            UiKit.setIotConnect(IoTConnect(context))
            val machine = DeviceConfig("Samba machine", "LM0001", "Capsule machine", "LOR_", 0, 0)
            UiKit.start(host, listOf(OnboardingFlowConfig.SearchNearby(listOf(machine)))) { }
            // The kit's activity is built from the intent that UiKit.start launched from the host;
            // it is only created, not resumed.
            val controller = Robolectric.buildActivity(DaConnectActivity::class.java, shadowOf(host).nextStartedActivity).create()
            try {
                val component = controller.get().daComponent
                val search = component.bleDeviceScanViewModel
                search.scan()
                idleUntil { search.uiState.value is DevicesFound }
                val found = (search.uiState.value as DevicesFound).devices.single()
                search.selectDevice(found)
                val possession = component.proofOfPossessionViewModel
                // Signed out, each connect reaches the machine, then stops at the cloud's configuration.
                idleUntil { possession.errorDialog.value != null }
                possession.errorDialog.value = null

                ActionInvoker(18, possession, found).invoke()
                idleUntil { possession.errorDialog.value != null }
                // The resumed connect reports FlowAbortException.message as its module error.
                assertEquals(FlowAbortException.message, possession.errorDialog.value!!.moduleError)

                possession.errorDialog.value = null
                var dismissed = false
                ActionInvoker(18, possession, found).invoke()
                // Kind 17 runs right after kind 18, with no idling between them, so the connect
                // job is still running when it is dismissed.
                ActionInvoker(17, { dismissed = true }, possession).invoke()
                assertTrue(dismissed)
                assertTrue(possession.job!!.isCancelled)
                // After the cancel, the state is back at PairingState.
                assertEquals(PairingState.INSTANCE, possession.uiState.value)
                // The cancelled connect ends quietly: no error dialog closes the kit.
                repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
                assertNull(possession.errorDialog.value)
            } finally {
                // Destroying the activity and marking the kit inactive run even on failure, so no
                // started state is left behind.
                controller.destroy()
                UiKit.setUIKitNotActive()
            }
        }
    }

    @Test
    fun tryAgainRetriesFromTheFailedStepWithItsCount() {
        val info = UiDeviceInfo("Samba machine", "LM0001", "Capsule machine", "LOR_", 0, 0)
        var retry: Pair<Int?, OnboardingStep>? = null
        val onTryAgain: (Int?, OnboardingStep) -> Unit = { count, step -> retry = count to step }
        // With retry count 1 and step FINISHING_UP, the callback must receive exactly that pair.
        ActionInvoker(16, onTryAgain, Onboarding(info, OnboardingStep.FINISHING_UP, currentRetryCount = 1)).invoke()
        assertEquals(1 to OnboardingStep.FINISHING_UP, retry)
    }

    @Test
    @OptIn(ExperimentalMaterial3Api::class)
    fun theSheetHidesOnlyOnceTheConnectIsCancelled() {
        // The guard reads this state: while it is ConnectingState, hiding is refused.
        val state = mutableStateOf<Any?>(ConnectingState.INSTANCE)
        val mayChange = FullscreenVideoBitmapHandler(state, 1)
        assertFalse(mayChange(SheetValue.Hidden) as Boolean)
        state.value = PairingState.INSTANCE
        // Once the state is PairingState, Hidden is accepted, but Expanded is still refused.
        assertTrue(mayChange(SheetValue.Hidden) as Boolean)
        assertFalse(mayChange(SheetValue.Expanded) as Boolean)
    }
}
