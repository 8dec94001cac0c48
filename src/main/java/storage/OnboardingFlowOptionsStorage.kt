package storage

import com.philips.cl.daconnect.uikit.data.model.ui.OnboardingFlowOptions
import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import javax.inject.Inject

/**
 * Holds the options of the running flow, such as skipping cloud provisioning, shared by the
 * screens of one onboarding flow. It lives in memory, as long as the component that created it.
 */
class OnboardingFlowOptionsStorage @Inject constructor() : Storage<OnboardingFlowOptions> {
    override var item: OnboardingFlowOptions? = null

    override fun clear() {
        item = null
    }
}
