/*
 * Groups the five Wi-Fi use-case contracts as nested interfaces, each with a single invoke
 * operator, so an injected instance is called like a function.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.wifi_networks

import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork

interface WifiNetworks {

    /**
     * This is the only suspending member; the other four run synchronously.
     */
    interface SearchForAvailableNetworks {
        suspend operator fun invoke(): List<UiWifiNetwork>
    }

    interface GetStoredWifiNetworks {
        operator fun invoke(): List<UiWifiNetwork>
    }

    interface SetSelectedWifiNetwork {
        operator fun invoke(uiWifiNetwork: UiWifiNetwork)
    }

    interface GetSelectedWifiNetwork {
        operator fun invoke(): UiWifiNetwork?
    }

    interface ClearSelectedWifiNetwork {
        operator fun invoke()
    }
}
