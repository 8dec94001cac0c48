/*
 * Display fields for one device: names, model id, search name and two images.
 */
package com.philips.cl.daconnect.uikit.data.model.ui

data class UiDeviceInfo(
    val name: String,
    val modelId: String,
    val modelDescriptionName: String,
    val searchName: String,
    val image: Int,
    val deviceLargeIcon: Int,
)
