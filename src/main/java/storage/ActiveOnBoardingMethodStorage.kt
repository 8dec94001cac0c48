package storage

import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import javax.inject.Inject

/**
 * Holds the onboarding method the user picked (search nearby, QR code or manual selection), shared
 * by the screens of one onboarding flow. It lives in memory, as long as the component that created
 * it.
 */
class ActiveOnBoardingMethodStorage @Inject constructor() : Storage<UiOnBoardingMethod> {
    override var item: UiOnBoardingMethod? = null

    override fun clear() {
        item = null
    }
}
