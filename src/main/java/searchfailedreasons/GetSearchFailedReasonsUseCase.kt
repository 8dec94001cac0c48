package searchfailedreasons

import com.philips.cl.daconnect.uikit.data.model.ui.UiSearchFailedReason
import com.philips.cl.daconnect.uikit.data.use_cases.search_failed_reasons.GetSearchFailedReasons
import com.philips.cl.daconnect.uikit.ui.shared.string_provider.StringProvider
import com.philips.cl.daconnect.uikit.ui.shared.theme.CustomIcons
import ui.translations.BluetoothEnabledFailure
import ui.translations.DiscoveryModeFailure
import ui.translations.DistanceFailure
import ui.translations.FactoryResetFailure

/**
 * What to check when a search found no appliance: pairing mode, the appliance's Bluetooth, the
 * distance to it, and a factory reset as the last resort. Each comes with the icon of the theme.
 */
class GetSearchFailedReasonsUseCase(
    private val icons: CustomIcons,
    private val strings: StringProvider,
) : GetSearchFailedReasons {

    override operator fun invoke(): List<UiSearchFailedReason> = listOf(
        UiSearchFailedReason(icons.info, strings.getString(DiscoveryModeFailure.title), strings.getString(DiscoveryModeFailure.description)),
        UiSearchFailedReason(icons.bluetooth, strings.getString(BluetoothEnabledFailure.title), strings.getString(BluetoothEnabledFailure.description)),
        UiSearchFailedReason(icons.distance, strings.getString(DistanceFailure.title), strings.getString(DistanceFailure.description)),
        UiSearchFailedReason(icons.refresh, strings.getString(FactoryResetFailure.title), strings.getString(FactoryResetFailure.description)),
    )
}
