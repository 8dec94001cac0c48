/*
 * Three MQTT delivery levels; their ordinals 0, 1 and 2 match MQTT QoS numbers.
 */
package com.philips.cl.daconnect.device_control.model.internal

enum class QoS { AT_MOST_ONCE, AT_LEAST_ONCE, EXACTLY_ONCE }
