/*
 * Subscribe topic suffixes, each with a QoS that defaults to at most once, plus a builder for one
 * device's full topic-to-QoS map.
 */
package com.philips.cl.daconnect.device_control.model.internal

enum class TopicSubscribe(
    val ending: String,
    private val qoS: QoS = QoS.AT_MOST_ONCE
) {
    GET_ACCEPTED("/shadow/get/accepted"),
    UPDATE_ACCEPTED("/shadow/update/accepted"),
    GET_REJECTED("/shadow/get/rejected"),
    UPDATE_REJECTED("/shadow/update/rejected"),
    FROM_NCP("/from_ncp");

    companion object {
        /**
         * The dollar sign is escaped so Kotlin does not treat it as a string template.
         */
        private const val DEVICE_SHADOW_BASE_PATH = "\$aws/things/"
        private const val ARCH_DEVICE_CTRL_PATH_PART = "_ctrl/"

        /**
         * Four shadow topics become $aws/things/<thingName><ending>, while FROM_NCP becomes
         * <tenant>_ctrl/<thingName>/from_ncp (tenant t, thing d gives t_ctrl/d/from_ncp); every
         * value is 0, since no constant overrides the default.
         */
        fun buildSubscriptions(
            tenant: String,
            thingName: String
        ) = mapOf(
            (DEVICE_SHADOW_BASE_PATH + thingName + GET_ACCEPTED.ending) to GET_ACCEPTED.qoS.ordinal,
            (DEVICE_SHADOW_BASE_PATH + thingName + UPDATE_ACCEPTED.ending) to UPDATE_ACCEPTED.qoS.ordinal,
            (DEVICE_SHADOW_BASE_PATH + thingName + GET_REJECTED.ending) to GET_REJECTED.qoS.ordinal,
            (DEVICE_SHADOW_BASE_PATH + thingName + UPDATE_REJECTED.ending) to UPDATE_REJECTED.qoS.ordinal,
            (tenant + ARCH_DEVICE_CTRL_PATH_PART + thingName + FROM_NCP.ending) to FROM_NCP.qoS.ordinal
        )
    }
}
