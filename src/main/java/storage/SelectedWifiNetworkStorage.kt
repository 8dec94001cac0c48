package storage

import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork
import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import javax.inject.Inject

/**
 * Holds the Wi-Fi network the user chose for the appliance, shared by the screens of one
 * onboarding flow. It lives in memory, as long as the component that created it.
 */
class SelectedWifiNetworkStorage @Inject constructor() : Storage<UiWifiNetwork> {
    override var item: UiWifiNetwork? = null

    override fun clear() {
        item = null
    }
}
