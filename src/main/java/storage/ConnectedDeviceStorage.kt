package storage

import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import javax.inject.Inject

/**
 * Holds the appliance the flow is connected to over BLE, shared by the screens of one onboarding
 * flow. It lives in memory, as long as the component that created it.
 */
class ConnectedDeviceStorage @Inject constructor() : Storage<OnboardingDevice> {
    override var item: OnboardingDevice? = null

    override fun clear() {
        item = null
    }
}
