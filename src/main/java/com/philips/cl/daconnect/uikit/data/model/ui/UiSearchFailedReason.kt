/*
 * Icon, title and description that present why a device search failed.
 */
package com.philips.cl.daconnect.uikit.data.model.ui

data class UiSearchFailedReason(
    val icon: Int,
    val title: String,
    val description: String,
)
