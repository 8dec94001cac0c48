/*
 * Pairs an onboarding result code with a device id that may be null.
 */
package com.philips.cl.daconnect.uikit.data.model.result

data class UiKitResult(val resultCode: UiKitResultCode, val deviceId: String?)
