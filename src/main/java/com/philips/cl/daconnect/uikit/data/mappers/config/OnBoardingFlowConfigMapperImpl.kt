/*
 * Turns one onboarding flow configuration into its UI onboarding method, choosing by subtype. Each
 * branch takes an icon from CustomIcons and resolves title and description through StringProvider
 * from translation keys. Only the nearby-search branch carries device data, using
 * DeviceConfigMapperImpl to build a UiDeviceInfo per device config and passing the search names
 * alongside.
 */
package com.philips.cl.daconnect.uikit.data.mappers.config

import com.philips.cl.daconnect.uikit.data.model.config.OnboardingFlowConfig
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiDeviceScanOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiManualScanOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiQrOnBoardingMethod
import com.philips.cl.daconnect.uikit.ui.shared.theme.CustomIcons
import javax.inject.Inject
import com.philips.cl.daconnect.uikit.ui.shared.string_provider.StringProvider
import ui.translations.ScanQrCode
import ui.translations.SearchNearbyAppliances
import ui.translations.SelectAppliance

class OnBoardingFlowConfigMapperImpl @Inject constructor(
    private val customIcons: CustomIcons,
    private val deviceConfigMapper: DeviceConfigMapperImpl,
    private val resources: StringProvider
)
    : ConfigMappers.OnBoardingFlowConfigMapper {

    // From NwModel to UiModel
    override fun toUiModel(networkModel: OnboardingFlowConfig): UiOnBoardingMethod {
        // This when is an expression without else, so it compiles only while it covers every
        // OnboardingFlowConfig subtype; a new subtype needs a new branch here.
        return when (networkModel) {
            is OnboardingFlowConfig.ScanQRCode -> UiQrOnBoardingMethod(
                icon = customIcons.qr,
                title = resources.getString(ScanQrCode.title),
                description = resources.getString(ScanQrCode.description)
            )
            is OnboardingFlowConfig.SearchNearby -> {
                // The configs' search names, in deviceConfigs' order.
                val searchNames = networkModel.deviceConfigs.map { it.searchName }
                // Search names and devicesInfo come from the same list in the same order, so index
                // i of each refers to the same config; two configs give two prefixes and two
                // UiDeviceInfo entries.
                val devicesInfo = networkModel.deviceConfigs.map { deviceConfigMapper.toUiModel(it) }
                UiDeviceScanOnBoardingMethod(
                    icon = customIcons.bluetooth,
                    title = resources.getString(SearchNearbyAppliances.title),
                    description = resources.getString(SearchNearbyAppliances.description),
                    prefixes = searchNames,
                    devicesInfo = devicesInfo,
                    waitDeviceIsReady = networkModel.waitDeviceIsReady
                )
            }
            is OnboardingFlowConfig.SelectManually -> UiManualScanOnBoardingMethod(
                icon = customIcons.appliancePlaceholder,
                title = resources.getString(SelectAppliance.title),
                description = resources.getString(SelectAppliance.description)
            )
        }
    }
}
