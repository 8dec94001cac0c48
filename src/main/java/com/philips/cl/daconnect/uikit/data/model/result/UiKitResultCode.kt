/*
 * Lists the five result codes that a UiKitResult can carry back.
 */
package com.philips.cl.daconnect.uikit.data.model.result

enum class UiKitResultCode {
    RESULT_DEVICE_ONBOARDED_SUCCESS,
    RESULT_USER_CANCELED,
    RESULT_ERROR,
    RESULT_TOO_MANY_INSTANCES_ERROR,
    RESULT_FACTORY_RESET_NEEDED,
}
