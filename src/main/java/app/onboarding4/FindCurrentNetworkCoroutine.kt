/*
 * Scans Wi-Fi networks, then reads the current SSID, then picks the first scanned network with an
 * equal SSID, as a three-state coroutine whose label records which suspending call is pending. The
 * scan result is kept in the networks field so it survives the suspension around the SSID lookup.
 */
package app.onboarding4

import com.philips.cl.daconnect.core.error.DeviceOnBoardingError
import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

/**
 * Searches the Wi-Fi networks and selects the one whose SSID matches the
 * current SSID; without a match or on a [DeviceOnBoardingError] it moves to
 * [CloudOnlyState].
 */
class FindCurrentNetworkCoroutine(
    val viewModel: OnboardingViewModel,
    completion: dq.e_2,
) : fq.j_2(2, completion), mq.n_2 {
    var networks: List<UiWifiNetwork> = emptyList()
    var label = 0

    override fun create(value: Any?, completion: dq.e_2): dq.e_2 =
        FindCurrentNetworkCoroutine(viewModel, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as CoroutineScope, p2 as dq.e_2) as FindCurrentNetworkCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspend = eq.a_2.COROUTINE_SUSPENDED
        var value = result
        // Labels 1 and 2 mean a resumption; any other value except 0 is rejected before the try
        // block.
        if (label == 0) {
            oo.a_2.A(value)
        } else if (label != 1 && label != 2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            if (label == 0) {
                label = 1
                value = viewModel.wifiNetworksReader.repository.searchWifiNetworks(this)
                if (value == suspend) return suspend
            } else {
                // At label 1 the resumed value is the scan list; at label 2 it is the SSID, which
                // skips the block below and goes straight to the cast.
                oo.a_2.A(value)
            }
            // Step 1: the scan finished, read the current SSID next
            if (label == 1) {
                networks = value as List<UiWifiNetwork>
                label = 2
                value = viewModel.getCurrentSsid.invoke(this)
                if (value == suspend) return suspend
            }
            val ssid = value as String
            val matchingNetwork = networks.find { it.ssid == ssid }
            if (matchingNetwork != null) {
                // The chosen network is handed to the writer before the state moves to
                // UnauthorizedState.
                viewModel.wifiNetworkWriter.invoke(matchingNetwork)
                viewModel.updateState(UnauthorizedState)
            } else {
                viewModel.updateState(CloudOnlyState)
            }
        } catch (e: DeviceOnBoardingError) {
            viewModel.updateState(CloudOnlyState)
        }
        return Unit
    }
}
