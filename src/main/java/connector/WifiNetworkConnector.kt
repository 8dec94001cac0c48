package connector

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import com.philips.cl.daconnect.uikit.data.use_cases.get_ssid.GetCurrentSSID
import app.network.lookupActiveNetwork
import dispatchers.ContextHolder
import kotlinx.coroutines.withContext

/**
 * The SSID of the Wi-Fi network the phone is on, without the quotes Android puts around it; empty
 * when there is none. Mode 1 asks the network callback (app.network's lookupActiveNetwork, which
 * takes this connector as its context holder), mode 0 reads WifiManager's connection info.
 */
class WifiNetworkConnector(
    val context: Context,
    private val dispatchers: ContextHolder,
    private val mode: Int,
) : GetCurrentSSID {
    @Suppress("DEPRECATION")
    override suspend fun invoke(): String = withContext(dispatchers.context) {
        if (mode == 1) return@withContext lookupActiveNetwork(this@WifiNetworkConnector)
        val info: WifiInfo? = context.applicationContext.getSystemService(WifiManager::class.java)?.connectionInfo
        val ssid = info?.ssid
        if (ssid == null || ssid == WifiManager.UNKNOWN_SSID) "" else ssid.removeSurrounding("\"")
    }
}
