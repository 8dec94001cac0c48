/*
 * Holds static final int identifiers for text entries in an abstract class that is never
 * instantiated. Callers get the values inlined at compile time, so an edited value only reaches
 * code recompiled against this class. The constants fall into one short group with a shared
 * prefix, one long group with a shared prefix, and one standalone entry. Values rise down the
 * file, but the groups do not join up.
 */
package app.resources;

public abstract class StringResources {
    /**
     * Five constants spanning 2132017152 to 2132017158. The values 2132017155 and 2132017156 are
     * skipped, so this group is not contiguous.
     */
    public static final int a11y_back = 2132017152;
    public static final int a11y_close = 2132017153;
    public static final int a11y_hide_wifi_password = 2132017154;
    public static final int a11y_refresh = 2132017157;
    public static final int a11y_show_wifi_password = 2132017158;

    /**
     * From here through the ssid and manual-selection entries, each value is exactly one above the
     * line before. That gives 100 constants, from 2132017806 to 2132017905 (2132017905 −
     * 2132017806 + 1 = 100).
     */
    public static final int fusion_uikit_add_manually = 2132017806;
    public static final int fusion_uikit_add_your_appliance = 2132017807;
    public static final int fusion_uikit_add_your_appliance_description = 2132017808;
    public static final int fusion_uikit_bluetooth_not_available_description = 2132017809;
    public static final int fusion_uikit_bluetooth_not_available_description_android = 2132017810;
    public static final int fusion_uikit_bluetooth_not_available_description_ios = 2132017811;
    public static final int fusion_uikit_bluetooth_not_available_title = 2132017812;
    public static final int fusion_uikit_bluetooth_permission_description = 2132017813;
    public static final int fusion_uikit_bluetooth_permission_title = 2132017814;
    public static final int fusion_uikit_cancel = 2132017815;
    public static final int fusion_uikit_change_the_network = 2132017816;
    public static final int fusion_uikit_choose_your_network = 2132017817;
    public static final int fusion_uikit_close = 2132017818;
    public static final int fusion_uikit_cloud_communication_description = 2132017819;
    public static final int fusion_uikit_cloud_communication_in_progress_error_description = 2132017820;
    public static final int fusion_uikit_cloud_communication_in_progress_error_title = 2132017821;
    public static final int fusion_uikit_cloud_communication_title = 2132017822;
    public static final int fusion_uikit_communication_with_server = 2132017823;
    public static final int fusion_uikit_connect = 2132017824;
    public static final int fusion_uikit_connect_to_wifi = 2132017825;
    public static final int fusion_uikit_connect_to_your_wifi = 2132017826;
    public static final int fusion_uikit_connecting_to_the_appliance = 2132017827;
    public static final int fusion_uikit_downloading_data = 2132017828;
    public static final int fusion_uikit_enter_password = 2132017829;
    public static final int fusion_uikit_enter_wifi_credentials_title = 2132017830;
    public static final int fusion_uikit_enter_wifi_password = 2132017831;
    public static final int fusion_uikit_error_dialog_title = 2132017832;
    public static final int fusion_uikit_error_with_code = 2132017833;
    public static final int fusion_uikit_factory_reset_needed_error_description = 2132017834;
    public static final int fusion_uikit_factory_reset_needed_error_title = 2132017835;
    public static final int fusion_uikit_finish = 2132017836;
    public static final int fusion_uikit_finishing_up = 2132017837;
    public static final int fusion_uikit_found_appliances = 2132017838;
    public static final int fusion_uikit_freeing_resources = 2132017839;
    public static final int fusion_uikit_go_to_settings = 2132017840;
    public static final int fusion_uikit_got_it = 2132017841;
    public static final int fusion_uikit_incorrect_password = 2132017842;
    public static final int fusion_uikit_location_not_available_description = 2132017843;
    public static final int fusion_uikit_location_not_available_title = 2132017844;
    public static final int fusion_uikit_location_permission_description = 2132017845;
    public static final int fusion_uikit_location_permission_title = 2132017846;
    public static final int fusion_uikit_need_help = 2132017847;
    public static final int fusion_uikit_need_help_item_band = 2132017848;
    public static final int fusion_uikit_need_help_item_hidden_network = 2132017849;
    public static final int fusion_uikit_need_help_item_reach = 2132017850;
    public static final int fusion_uikit_ok = 2132017851;
    public static final int fusion_uikit_onboarding_appliance_success_description = 2132017852;
    public static final int fusion_uikit_onboarding_appliance_success_title = 2132017853;
    public static final int fusion_uikit_oops = 2132017854;
    public static final int fusion_uikit_open_wifi_network_description = 2132017855;
    public static final int fusion_uikit_pop_appliance_verified = 2132017856;
    public static final int fusion_uikit_pop_searching_for_wifi = 2132017857;
    public static final int fusion_uikit_proof_of_possesion_description = 2132017858;
    public static final int fusion_uikit_proof_of_possesion_title = 2132017859;
    public static final int fusion_uikit_registering_on_cloud = 2132017860;
    public static final int fusion_uikit_scan_qr_code = 2132017861;
    public static final int fusion_uikit_scan_qr_code_description = 2132017862;
    public static final int fusion_uikit_search_again = 2132017863;
    public static final int fusion_uikit_search_appliance_bluetooth_title = 2132017864;
    public static final int fusion_uikit_search_appliance_info_description = 2132017865;
    public static final int fusion_uikit_search_failed_reasons_bluetooth_enabled_appliance_description = 2132017866;
    public static final int fusion_uikit_search_failed_reasons_bluetooth_enabled_appliance_title = 2132017867;
    public static final int fusion_uikit_search_failed_reasons_bluetooth_enabled_phone_description = 2132017868;
    public static final int fusion_uikit_search_failed_reasons_bluetooth_enabled_phone_title = 2132017869;
    public static final int fusion_uikit_search_failed_reasons_discovery_mode_description = 2132017870;
    public static final int fusion_uikit_search_failed_reasons_discovery_mode_title = 2132017871;
    public static final int fusion_uikit_search_failed_reasons_distance_description = 2132017872;
    public static final int fusion_uikit_search_failed_reasons_distance_title = 2132017873;
    public static final int fusion_uikit_search_failed_reasons_factory_reset_description = 2132017874;
    public static final int fusion_uikit_search_failed_reasons_factory_reset_title = 2132017875;
    public static final int fusion_uikit_search_failed_reasons_title = 2132017876;
    public static final int fusion_uikit_search_nearby_smart_appliances = 2132017877;
    public static final int fusion_uikit_search_nearby_smart_appliances_description = 2132017878;
    public static final int fusion_uikit_searching = 2132017879;
    public static final int fusion_uikit_select_the_appliance = 2132017880;
    public static final int fusion_uikit_select_the_appliance_description = 2132017881;
    public static final int fusion_uikit_services_to_connect_description = 2132017882;
    public static final int fusion_uikit_setting_up_appliance_popup_description = 2132017883;
    public static final int fusion_uikit_setting_up_appliance_popup_title = 2132017884;
    public static final int fusion_uikit_something_went_wrong_finding_appliance = 2132017885;
    public static final int fusion_uikit_something_went_wrong_retry_or_change_network = 2132017886;
    public static final int fusion_uikit_sorry_something_went_wrong = 2132017887;
    public static final int fusion_uikit_sorry_something_went_wrong_please_try_again = 2132017888;
    public static final int fusion_uikit_this_feature_is_not_yet_available = 2132017889;
    public static final int fusion_uikit_transferring_data = 2132017890;
    public static final int fusion_uikit_try_again = 2132017891;
    public static final int fusion_uikit_turn_on_bluetooth = 2132017892;
    public static final int fusion_uikit_turn_on_location = 2132017893;
    public static final int fusion_uikit_wifi_add_manually_description = 2132017894;
    public static final int fusion_uikit_wifi_add_manually_failed_description = 2132017895;
    public static final int fusion_uikit_wifi_add_manually_failed_title = 2132017896;
    public static final int fusion_uikit_wifi_add_manually_failed_wifi_name_and_password_reason = 2132017897;
    public static final int fusion_uikit_wifi_add_manually_failed_wifi_range_reason = 2132017898;
    public static final int fusion_uikit_wifi_add_manually_password_field_description = 2132017899;
    public static final int fusion_uikit_wifi_add_manually_ssid_field = 2132017900;
    public static final int fusion_uikit_wifi_add_manually_ssid_field_description = 2132017901;
    public static final int fusion_uikit_wifi_add_manually_ssid_field_placeholder = 2132017902;
    public static final int fusion_uikit_wifi_add_manually_title = 2132017903;
    public static final int fusion_uikit_wifi_manual_selection_description = 2132017904;
    public static final int fusion_uikit_wifi_manual_selection_title = 2132017905;
    /**
     * This value sits 78 above the last constant in the group before (2132017983 − 2132017905), so
     * it does not continue that sequence.
     */
    public static final int library_name = 2132017983;

}
