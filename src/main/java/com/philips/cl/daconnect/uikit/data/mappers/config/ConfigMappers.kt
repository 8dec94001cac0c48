/*
 * Groups the two config mapper contracts, each turning a config model into a UI model.
 */
package com.philips.cl.daconnect.uikit.data.mappers.config

import com.philips.cl.daconnect.uikit.data.mappers.Mapper
import com.philips.cl.daconnect.uikit.data.model.config.DeviceConfig
import com.philips.cl.daconnect.uikit.data.model.config.OnboardingFlowConfig
import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiOnBoardingMethod

sealed interface ConfigMappers {

    /**
     * Returns the base UiOnBoardingMethod, so callers get whichever subtype matches the flow
     * variant.
     */
    interface OnBoardingFlowConfigMapper  : Mapper.ToUiModel<OnboardingFlowConfig, UiOnBoardingMethod>
    interface DeviceConfigMapper  : Mapper.ToUiModel<DeviceConfig, UiDeviceInfo>
}
