/*
 * Push providers, each paired with the string used for it in requests.
 */
package com.philips.cl.daconnect.notification.model

import androidx.annotation.Keep

@Keep
enum class PushProvider(val requestValue: String) {
    FIREBASE(requestValue = "FCM")
}
