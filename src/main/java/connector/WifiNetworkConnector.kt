package connector

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import com.philips.cl.daconnect.uikit.data.use_cases.get_ssid.GetCurrentSSID
import dispatchers.ContextHolder
import kotlinx.coroutines.withContext

/**
 * The SSID of the Wi-Fi network the phone is on, without the quotes Android puts around it; empty
 * when there is none. Mode 1 reads the active network's capabilities, mode 0 WifiManager's
 * connection info.
 */
class WifiNetworkConnector(
    private val context: Context,
    private val dispatchers: ContextHolder,
    private val mode: Int,
) : GetCurrentSSID {
    @Suppress("DEPRECATION")
    override suspend fun invoke(): String = withContext(dispatchers.context) {
        val info: WifiInfo? = if (mode == 1) {
            val connectivity = context.getSystemService(ConnectivityManager::class.java)
            connectivity?.getNetworkCapabilities(connectivity.activeNetwork)?.transportInfo as? WifiInfo
        } else {
            context.applicationContext.getSystemService(WifiManager::class.java)?.connectionInfo
        }
        val ssid = info?.ssid
        if (ssid == null || ssid == WifiManager.UNKNOWN_SSID) "" else ssid.removeSurrounding("\"")
    }
}
