/*
 * Device-code request parameters; every field has a default, so DeviceCodeRequest() suffices.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

data class DeviceCodeRequest(
    val responseType: String = "device_code",
    val clientId: String = "YOUR_CLIENT_ID",
    val scopes: String = "api",
)
