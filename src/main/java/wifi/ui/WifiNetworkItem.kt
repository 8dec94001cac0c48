package wifi.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.wifi.screens.drawScreen
import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork

/** One Wi-Fi network of the network list (NetworkListContent kind 0): its name; a tap hands [network] to [onClick]. */
fun WifiNetworkItem(network: UiWifiNetwork, onClick: (Any?) -> Any?, composer: Composer, changed: Int) =
    drawScreen(composer, 1938334082) {
        Text(network.ssid, Modifier.fillMaxWidth().clickable { onClick(network) }.padding(vertical = 12.dp))
    }
