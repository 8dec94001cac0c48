package storage

import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import javax.inject.Inject

/**
 * Holds the cloud thing name the appliance was registered under, shared by the screens of one
 * onboarding flow. It lives in memory, as long as the component that created it.
 */
class ThingNameStorage @Inject constructor() : Storage<String> {
    override var item: String? = null

    override fun clear() {
        item = null
    }
}
