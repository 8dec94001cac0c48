/*
 * Enumerates a permission's states: asked, granted or declined.
 */
package com.philips.cl.daconnect.uikit.analytics

import androidx.annotation.Keep

@Keep
enum class PermissionStatus {
    ASKED,
    GRANTED,
    DECLINED
}
