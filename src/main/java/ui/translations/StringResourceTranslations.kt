/*
 * Resolves each Translation key used by the UI kit to a localized string through the given
 * Context. A single when expression walks its branches in order. Most branches compare the key by
 * equality with a fixed constant and look up one resource. Four branches match by type and either
 * insert values carried by the instance or change case. A key that no branch matches makes get
 * throw instead of returning fallback text.
 */
package ui.translations

import android.content.Context
import androidx.compose.ui.text.intl.LocaleList
import app.resources.StringResources
import com.philips.cl.daconnect.uikit.localization.UiKitTranslations

/**
 * The implementation of localized Strings coming from [StringResources].
 */
class StringResourceTranslations : UiKitTranslations {

    /**
     * The when compares translation with each branch value using equals, top to bottom, and the
     * first match decides the result. A key that matches two branches therefore only ever gets the
     * earlier text. Each call reads the string anew from context, so the text follows that
     * context's locale and configuration at call time; nothing is cached here.
     */
    override fun get(context: Context, translation: Translation): String = when (translation) {
        AddYourAppliance.title -> context.getString(StringResources.fusion_uikit_add_your_appliance)
        AddYourAppliance.description -> context.getString(StringResources.fusion_uikit_add_your_appliance_description)
        ScanQrCode.description -> context.getString(StringResources.fusion_uikit_scan_qr_code_description)
        SearchNearbyAppliances.description -> context.getString(StringResources.fusion_uikit_search_nearby_smart_appliances_description)
        SelectAppliance.description -> context.getString(StringResources.fusion_uikit_select_the_appliance_description)
        ScanQrCode.title -> context.getString(StringResources.fusion_uikit_scan_qr_code)
        SearchNearbyAppliances.title -> context.getString(StringResources.fusion_uikit_search_nearby_smart_appliances)
        SelectAppliance.title -> context.getString(StringResources.fusion_uikit_select_the_appliance)
        SearchAppliance.infoDescription -> context.getString(StringResources.fusion_uikit_search_appliance_info_description)
        SearchAppliance.searching -> context.getString(StringResources.fusion_uikit_searching)
        // The FoundAppliances branch after this one matches any instance of that type and reads no
        // data from it. It upper-cases the text with the first locale of Compose's
        // LocaleList.current, not one taken from the passed Context. Case mapping depends on
        // locale: under a Turkish locale a lowercase i becomes a dotted capital İ instead of I.
        SearchAppliance.bluetoothTitle -> context.getString(StringResources.fusion_uikit_search_appliance_bluetooth_title)
        is FoundAppliances -> context.getString(StringResources.fusion_uikit_found_appliances)
            .uppercase(LocaleList.current[0].platformLocale)
        // SearchAppliance.searchAgain and SearchFailed.searchAgain are separate keys that share
        // fusion_uikit_search_again. Editing that resource changes both, while repointing one key
        // leaves the other alone.
        SearchAppliance.searchAgain -> context.getString(StringResources.fusion_uikit_search_again)
        ScanProcessFailure.description -> context.getString(StringResources.fusion_uikit_bluetooth_permission_description)
        ScanProcessFailure.title -> context.getString(StringResources.fusion_uikit_bluetooth_permission_title)
        LocationPermission.description -> context.getString(StringResources.fusion_uikit_location_permission_description)
        LocationPermission.title -> context.getString(StringResources.fusion_uikit_location_permission_title)
        GoToSettings.label -> context.getString(StringResources.fusion_uikit_go_to_settings)
        BluetoothOff.turnOn -> context.getString(StringResources.fusion_uikit_turn_on_bluetooth)
        // Only this description uses the resource with the android suffix; the title on the next
        // line uses a plain resource.
        BluetoothOff.notAvailableDescription -> context.getString(StringResources.fusion_uikit_bluetooth_not_available_description_android)
        BluetoothOff.notAvailableTitle -> context.getString(StringResources.fusion_uikit_bluetooth_not_available_title)
        LocationOff.turnOn -> context.getString(StringResources.fusion_uikit_turn_on_location)
        LocationOff.notAvailableDescription -> context.getString(StringResources.fusion_uikit_location_not_available_description)
        LocationOff.notAvailableTitle -> context.getString(StringResources.fusion_uikit_location_not_available_title)
        SearchFailed.searchAgain -> context.getString(StringResources.fusion_uikit_search_again)
        DiscoveryModeFailure.description -> context.getString(StringResources.fusion_uikit_search_failed_reasons_discovery_mode_description)
        DiscoveryModeFailure.title -> context.getString(StringResources.fusion_uikit_search_failed_reasons_discovery_mode_title)
        BluetoothEnabledFailure.description -> context.getString(StringResources.fusion_uikit_search_failed_reasons_bluetooth_enabled_appliance_description)
        BluetoothEnabledFailure.title -> context.getString(StringResources.fusion_uikit_search_failed_reasons_bluetooth_enabled_appliance_title)
        DistanceFailure.description -> context.getString(StringResources.fusion_uikit_search_failed_reasons_distance_description)
        DistanceFailure.title -> context.getString(StringResources.fusion_uikit_search_failed_reasons_distance_title)
        FactoryResetFailure.description -> context.getString(StringResources.fusion_uikit_search_failed_reasons_factory_reset_description)
        FactoryResetFailure.title -> context.getString(StringResources.fusion_uikit_search_failed_reasons_factory_reset_title)
        SearchFailed.title -> context.getString(StringResources.fusion_uikit_search_failed_reasons_title)
        ConnectingPopup.connectingToAppliance -> context.getString(StringResources.fusion_uikit_connecting_to_the_appliance)
        ConnectingPopup.applianceVerified -> context.getString(StringResources.fusion_uikit_pop_appliance_verified)
        // CloudCommunicationError.ok and FactoryResetNeeded.ok both resolve to fusion_uikit_ok.
        // The try-again, close and sorry texts further down are likewise shared by several keys,
        // so editing one of those resources changes every key that uses it.
        CloudCommunicationError.ok -> context.getString(StringResources.fusion_uikit_ok)
        CloudCommunicationError.description -> context.getString(StringResources.fusion_uikit_cloud_communication_in_progress_error_description)
        CloudCommunicationError.title -> context.getString(StringResources.fusion_uikit_cloud_communication_in_progress_error_title)
        FactoryResetNeeded.ok -> context.getString(StringResources.fusion_uikit_ok)
        FactoryResetNeeded.description -> context.getString(StringResources.fusion_uikit_factory_reset_needed_error_description)
        FactoryResetNeeded.title -> context.getString(StringResources.fusion_uikit_factory_reset_needed_error_title)
        ConnectingPopup.searchingForWifi -> context.getString(StringResources.fusion_uikit_pop_searching_for_wifi)
        ChangeNetwork.changeTheNetwork -> context.getString(StringResources.fusion_uikit_change_the_network)
        ChangeNetwork.connect -> context.getString(StringResources.fusion_uikit_connect)
        ChangeNetwork.openWifiDescription -> context.getString(StringResources.fusion_uikit_open_wifi_network_description)
        // PasswordPrompt keys here and PasswordField keys further down resolve to the same
        // incorrect-password and enter-password resources, so both key groups show identical text.
        PasswordPrompt.incorrectPassword -> context.getString(StringResources.fusion_uikit_incorrect_password)
        PasswordPrompt.enterPassword -> context.getString(StringResources.fusion_uikit_enter_password)
        PasswordPrompt.enterWifiPassword -> context.getString(StringResources.fusion_uikit_enter_wifi_password)
        TryAgainError.tryAgain -> context.getString(StringResources.fusion_uikit_try_again)
        // The TitleTranslation branch after this one is matched by type and passes ssid as the
        // single format argument to getString, so each network name yields its own string.
        // Formatting follows String.format rules, so a resource with more placeholders than
        // arguments throws at call time.
        TryAgainError.somethingWentWrong -> context.getString(StringResources.fusion_uikit_something_went_wrong_retry_or_change_network)
        is TitleTranslation -> context.getString(
            StringResources.fusion_uikit_enter_wifi_credentials_title,
            translation.ssid,
        )
        ErrorPrompt.close -> context.getString(StringResources.fusion_uikit_close)
        ErrorPrompt.sorryWentWrong -> context.getString(StringResources.fusion_uikit_sorry_something_went_wrong)
        // ManualSelection keys are split between this spot and a few lines below. Regrouping
        // branches does not change results as long as no key matches two branches.
        ManualSelection.addManually -> context.getString(StringResources.fusion_uikit_add_manually)
        ManualSelection.description -> context.getString(StringResources.fusion_uikit_wifi_manual_selection_description)
        ManualSelection.needHelp -> context.getString(StringResources.fusion_uikit_need_help)
        // FindingApplianceError.somethingWentWrong has its own resource, distinct from the one
        // TryAgainError uses above, while both tryAgain keys share fusion_uikit_try_again.
        FindingApplianceError.tryAgain -> context.getString(StringResources.fusion_uikit_try_again)
        FindingApplianceError.somethingWentWrong -> context.getString(StringResources.fusion_uikit_something_went_wrong_finding_appliance)
        ManualSelection.chooseNetwork -> context.getString(StringResources.fusion_uikit_choose_your_network)
        ManualSelection.title -> context.getString(StringResources.fusion_uikit_wifi_manual_selection_title)
        // ErrorDialog and ErrorPrompt map to the same close and sorry resources, so the two key
        // groups give identical text.
        ErrorDialog.close -> context.getString(StringResources.fusion_uikit_close)
        ErrorDialog.sorryWentWrong -> context.getString(StringResources.fusion_uikit_sorry_something_went_wrong)
        GotIt.gotIt -> context.getString(StringResources.fusion_uikit_got_it)
        // NeedHelpItems.band shares fusion_uikit_need_help_item_band with
        // AddManuallyFailedReasons.band further down, so the band hint reads the same in both
        // places.
        NeedHelpItems.reach -> context.getString(StringResources.fusion_uikit_need_help_item_reach)
        NeedHelpItems.hiddenNetwork -> context.getString(StringResources.fusion_uikit_need_help_item_hidden_network)
        NeedHelpItems.band -> context.getString(StringResources.fusion_uikit_need_help_item_band)
        GotIt.connectToYourWifi -> context.getString(StringResources.fusion_uikit_connect_to_your_wifi)
        ConnectToWifi.label -> context.getString(StringResources.fusion_uikit_connect_to_wifi)
        AddManuallyFailed.tryAgain -> context.getString(StringResources.fusion_uikit_try_again)
        AddManuallyFailed.description -> context.getString(StringResources.fusion_uikit_wifi_add_manually_failed_description)
        AddManuallyFailedReasons.wifiRange -> context.getString(StringResources.fusion_uikit_wifi_add_manually_failed_wifi_range_reason)
        AddManuallyFailedReasons.wifiNameAndPassword -> context.getString(StringResources.fusion_uikit_wifi_add_manually_failed_wifi_name_and_password_reason)
        AddManuallyFailedReasons.band -> context.getString(StringResources.fusion_uikit_need_help_item_band)
        AddManuallyFailed.title -> context.getString(StringResources.fusion_uikit_wifi_add_manually_failed_title)
        AddManually.connect -> context.getString(StringResources.fusion_uikit_connect)
        AddManually.description -> context.getString(StringResources.fusion_uikit_wifi_add_manually_description)
        SsidField.description -> context.getString(StringResources.fusion_uikit_wifi_add_manually_ssid_field_description)
        SsidField.placeholder -> context.getString(StringResources.fusion_uikit_wifi_add_manually_ssid_field_placeholder)
        SsidField.field -> context.getString(StringResources.fusion_uikit_wifi_add_manually_ssid_field)
        PasswordField.incorrectPassword -> context.getString(StringResources.fusion_uikit_incorrect_password)
        PasswordField.description -> context.getString(StringResources.fusion_uikit_wifi_add_manually_password_field_description)
        PasswordField.enterPassword -> context.getString(StringResources.fusion_uikit_enter_password)
        PasswordField.enterWifiPassword -> context.getString(StringResources.fusion_uikit_enter_wifi_password)
        AddManually.title -> context.getString(StringResources.fusion_uikit_wifi_add_manually_title)
        // The DescriptionTranslation branch after this one passes deviceName twice, so the cloud
        // communication resource can place the name at two format positions, and both positions
        // receive the same text. If the resource uses only one position, String.format ignores the
        // extra argument.
        AddManually.connectToWifi -> context.getString(StringResources.fusion_uikit_connect_to_wifi)
        is DescriptionTranslation -> context.getString(
            StringResources.fusion_uikit_cloud_communication_description,
            translation.deviceName,
            translation.deviceName,
        )
        // SettingUpProgress.close shares fusion_uikit_close with the dialog close keys above.
        SettingUpProgress.downloadingData -> context.getString(StringResources.fusion_uikit_downloading_data)
        SettingUpProgress.finishingUp -> context.getString(StringResources.fusion_uikit_finishing_up)
        SettingUpProgress.freeingResources -> context.getString(StringResources.fusion_uikit_freeing_resources)
        SettingUpProgress.registeringOnCloud -> context.getString(StringResources.fusion_uikit_registering_on_cloud)
        SettingUpProgress.transferringData -> context.getString(StringResources.fusion_uikit_transferring_data)
        SettingUpProgress.close -> context.getString(StringResources.fusion_uikit_close)
        // TryAgainDialog and GenericError share the error dialog title resource.
        // TryAgainDialog.sorryWentWrongTryAgain shares its text with GenericRetry further down.
        TryAgainDialog.tryAgain -> context.getString(StringResources.fusion_uikit_try_again)
        TryAgainDialog.sorryWentWrongTryAgain -> context.getString(StringResources.fusion_uikit_sorry_something_went_wrong_please_try_again)
        TryAgainDialog.close -> context.getString(StringResources.fusion_uikit_close)
        TryAgainDialog.errorDialogTitle -> context.getString(StringResources.fusion_uikit_error_dialog_title)
        // The ErrorWithCode branch after this one passes translation.code as the one format
        // argument. The placeholder in the resource must accept the type of code, or formatting
        // throws at call time.
        GenericError.sorryWentWrong -> context.getString(StringResources.fusion_uikit_sorry_something_went_wrong)
        is ErrorWithCode -> context.getString(StringResources.fusion_uikit_error_with_code, translation.code)
        GenericError.errorDialogTitle -> context.getString(StringResources.fusion_uikit_error_dialog_title)
        OnboardingSuccess.servicesToConnectDescription -> context.getString(StringResources.fusion_uikit_services_to_connect_description)
        OnboardingSuccess.finish -> context.getString(StringResources.fusion_uikit_finish)
        OnboardingSuccess.successDescription -> context.getString(StringResources.fusion_uikit_onboarding_appliance_success_description)
        SettingUpPopup.title -> context.getString(StringResources.fusion_uikit_setting_up_appliance_popup_title)
        SettingUpPopup.description -> context.getString(StringResources.fusion_uikit_setting_up_appliance_popup_description)
        OnboardingSuccess.successTitle -> context.getString(StringResources.fusion_uikit_onboarding_appliance_success_title)
        // GenericRetry keys are the last constants checked, so resolving one of them first runs an
        // equality test against every earlier constant branch.
        GenericRetry.sorryWentWrongTryAgain -> context.getString(StringResources.fusion_uikit_sorry_something_went_wrong_please_try_again)
        GenericRetry.sorryWentWrong -> context.getString(StringResources.fusion_uikit_sorry_something_went_wrong)
        GenericRetry.cancel -> context.getString(StringResources.fusion_uikit_cancel)
        // A value that no branch above matches reaches the else below and throws
        // NoWhenBranchMatchedException. This includes a Translation subtype with no branch and a
        // new constant not added here, so every new key needs a branch before the UI asks for it.
        GenericRetry.tryAgain -> context.getString(StringResources.fusion_uikit_try_again)
        else -> throw NoWhenBranchMatchedException()
    }
}
