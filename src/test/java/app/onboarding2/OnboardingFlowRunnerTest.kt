/*
 * Exercises the onboarding view model's self-started cloud steps with a real IoTConnect configured
 * for a test cloud endpoint, where the appliance's provision configuration is never fetched, so
 * the first step fails. Every collaborator is built on connect's serviceClient or deviceClient and
 * on one Unconfined ContextHolder. UiKit's analytics is pointed at a lambda that collects each
 * ProvisioningCloudStep, and tearDown resets it so later tests do not log into this list. The test
 * checks the state after the first automatic run, then after one relaunched run with a failure
 * already counted.
 */
package app.onboarding2

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.analytics.events.ProvisioningCloudStep
import app.disconnect.DisconnectDeviceRepositoryImpl
import app.disconnect2.DisconnectDeviceImpl
import app.iot.IoTProvisionConfigurationRepository
import app.pairing.SubscribeToPairingClaimStateUseCase
import androidx.test.core.app.ApplicationProvider
import claim.TemporaryClaimFetcher
import com.philips.cl.daconnect.DaIotConnect
import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.core.configuration.IoTConfiguration
import com.philips.cl.daconnect.uikit.analytics.ProvisioningCloudStepStatus
import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo
import com.philips.cl.daconnect.uikit.ui.UiKit
import com.philips.cl.daconnect.uikit.ui.onboarding_in_progress.OnboardingStep
import dispatchers.ContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pairing.PairingCreator
import provisioning.SendProvisionInputUseCase

/**
 * B3's last screen (onboarding in progress): the view model starts the cloud steps on its own; a failed
 * run offers one retry, and a failed retry ends in the unrecoverable error. Here the appliance's
 * provision configuration was never fetched, so the first step fails before any request.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingFlowRunnerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The cast gives access to configure; no request reaches this endpoint here because step 1
     * fails first.
     */
    private val connect = (IoTConnect(context) as DaIotConnect).apply {
        configure(IoTConfiguration("eu-west-1", "api.cloud.test", "tenant", "wss://mqtt.cloud.test:443/mqtt"))
    }
    private val logged = mutableListOf<ProvisioningCloudStep>()

    @After
    fun tearDown() = UiKit.setAnalytics(null)

    @Test
    fun aFailedRunOffersOneRetryThenTheUnrecoverableError() {
        // The cast inside the logger means any analytics event that is not a ProvisioningCloudStep
        // throws ClassCastException.
        UiKit.setAnalytics(analytics.Analytics({ logged += it as ProvisioningCloudStep }, 18))
        // Unconfined starts dispatched work immediately on the calling thread instead of queuing
        // it.
        val io = ContextHolder(Dispatchers.Unconfined)
        // This one configuration repository goes to both the claim fetcher and the provision
        // sender, and it is never filled, which makes step 1 fail.
        val configuration = IoTProvisionConfigurationRepository(connect.serviceClient)
        // The same device storage instance is passed to the provision use case and to the view
        // model.
        val device = storage.ConnectedDeviceStorage()
        val viewModel = OnboardingViewModel(
            TemporaryClaimFetcher(connect.serviceClient, configuration, io),
            PairingCreator(connect.serviceClient, io),
            SendProvisionInputUseCase(configuration, io, device, connect.deviceClient),
            SubscribeToPairingClaimStateUseCase(connect.serviceClient, io),
            DisconnectDeviceImpl(DisconnectDeviceRepositoryImpl(connect.deviceClient)),
            device,
            storage.ThingNameStorage(),
            storage.DeviceInfoStorage().apply { item = UiDeviceInfo("Lor", "CM", "", "prv_", 0, 7) },
        )
        // Idling the main looper lets the run the view model started on its own finish before the
        // state is read.
        shadowOf(Looper.getMainLooper()).idle()

        val first = viewModel.uiState.value as Onboarding
        assertTrue(first.showTryAgainDialog)
        assertFalse(first.showUnrecoverableError)
        // After the single failed run, the count is 1 and the log holds STARTED then FAILED, both
        // for step number 1.
        assertEquals(1, first.currentRetryCount)
        assertEquals(listOf(ProvisioningCloudStepStatus.STARTED, ProvisioningCloudStepStatus.FAILED), logged.map { it.stepStatus })
        assertEquals(listOf(1, 1), logged.map { it.stepNumber })

        // The try-again button relaunches the flow with one earlier failure counted.
        viewModel.viewModelScope.launch { OnboardingFlowRunner(1, OnboardingStep.DOWNLOADING_DATA, viewModel) }
        // idleFor advances the looper clock by one second, so tasks delayed within that span also
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        assertTrue((viewModel.uiState.value as Onboarding).showUnrecoverableError)
        // Once the unrecoverable error is shown, no one-shot events remain queued.
        assertTrue(viewModel.uiState.value.events.isEmpty())
    }
}
