/*
 * A title and description pair used to present one permission.
 */
package com.philips.cl.daconnect.uikit.data.model.ui

data class UiPermission(
    val title: String,
    val description: String,
)
