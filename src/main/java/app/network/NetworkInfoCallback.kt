package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo

/**
 * Reports the SSID of the Wi-Fi network that the registered request matches, without the quotes
 * Android puts around it, to onResult. Networks that carry no Wi-Fi info report nothing.
 */
class NetworkInfoCallback : ConnectivityManager.NetworkCallback(FLAG_INCLUDE_LOCATION_INFO) {

    var onResult: (String) -> Unit = {}

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        val wifiInfo = networkCapabilities.transportInfo as? WifiInfo ?: return
        onResult(wifiInfo.ssid.removeSurrounding("\""))
    }
}
