package storage

import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice
import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import javax.inject.Inject

/**
 * Holds the scanned BLE appliance the user selected, shared by the screens of one onboarding flow.
 * It lives in memory, as long as the component that created it.
 */
class UiBleDeviceStorage @Inject constructor() : Storage<UiBleDevice> {
    override var item: UiBleDevice? = null

    override fun clear() {
        item = null
    }
}
