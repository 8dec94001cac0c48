/*
 * Builds a UiDeviceInfo from a DeviceConfig by copying six same-named fields.
 */
package com.philips.cl.daconnect.uikit.data.mappers.config

import com.philips.cl.daconnect.uikit.data.model.config.DeviceConfig
import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo
import javax.inject.Inject

class DeviceConfigMapperImpl @Inject constructor()
    : ConfigMappers.DeviceConfigMapper {

    /**
     * Keeps no state, so one instance serves any caller; OnBoardingFlowConfigMapperImpl calls it
     * once per device config in a SearchNearby flow.
     */
    override fun toUiModel(networkModel: DeviceConfig): UiDeviceInfo {
        return UiDeviceInfo(
            name = networkModel.name,
            modelId = networkModel.modelId,
            modelDescriptionName = networkModel.modelDescriptionName,
            searchName = networkModel.searchName,
            image = networkModel.image,
            deviceLargeIcon = networkModel.deviceLargeIcon
        )
    }
}
