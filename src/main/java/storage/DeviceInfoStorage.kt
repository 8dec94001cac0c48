package storage

import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo
import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import javax.inject.Inject

/**
 * Holds the display info of the appliance being onboarded, shared by the screens of one onboarding
 * flow. It lives in memory, as long as the component that created it.
 */
class DeviceInfoStorage @Inject constructor() : Storage<UiDeviceInfo> {
    override var item: UiDeviceInfo? = null

    override fun clear() {
        item = null
    }
}
