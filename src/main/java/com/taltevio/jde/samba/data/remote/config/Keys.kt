package com.taltevio.jde.samba.data.remote.config

/**
 * Remote config parameter keys. Some of them are suffixed with the user's country code,
 * or with the country code and language code, before being looked up.
 */
internal object Keys {
    /**
     * Looked up as this key plus "_" and the country code.
     */
    const val CONTACT_SUPPORT_PHONE_NUMBER = "contactSupportPhoneNumber"
    /**
     * Looked up as this key plus "_" country code "_" language code; the value is JSON.
     */
    const val CAMPAIGN_INFO = "campaignInfo"
    const val MACHINE_SHOP_URL = "buyMachineURL"
    const val CAPSULES_SHOP_URL = "buyCapsulesURL"
    const val INTRO_VIDEO_URL = "introVideoURL"
    /**
     * Looked up without any suffix.
     */
    const val VERSION_CHECK_URL = "versionCheckURL"
}
