/*
 * Maps nine product states to the strings held in value.
 */
package com.philips.cl.daconnect.device_control.model

import androidx.annotation.Keep

@Keep
enum class ProductState(val value: String) {
    UNDEFINED("undefined"),
    STANDBY("standby"),
    IDLE("idle"),
    /**
     * These strings don't always match the constant name: INITIALIZING is "init" and
     * ACTION_REQUIRED is "actionRequired".
     */
    INITIALIZING("init"),
    ACTIVE("active"),
    ACTION_REQUIRED("actionRequired"),
    FW_UPGRADE("fw_upgrade"),
    PAUSED("paused"),
    ERROR("error");

    /**
     * This companion is empty, so extensions can hang off ProductState itself.
     */
    companion object
}
