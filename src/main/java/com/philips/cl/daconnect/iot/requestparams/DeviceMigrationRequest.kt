package com.philips.cl.daconnect.iot.requestparams

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceMigrationRequest (
        @SerializedName("sourceAppId")
        val sourceAppId : String,
        @SerializedName("deviceIds")
        val deviceIds : List<String>,
        @SerializedName("homeId")
        val homeId : String? = null // if devices has to be migrated to any specific home, homeId can be passed.
)
