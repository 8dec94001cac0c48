/*
 * Groups four synchronous Boolean checks: Bluetooth permissions, Bluetooth on, location on and
 * location permissions.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.android_services

interface AndroidServices {

    /**
     * Each check takes no arguments and answers without suspending.
     */
    interface AreBluetoothPermissionsGranted {
        operator fun invoke(): Boolean
    }

    interface IsBluetoothEnabled {
        operator fun invoke(): Boolean
    }

    interface IsLocationEnabled {
        operator fun invoke(): Boolean
    }

    interface AreLocationPermissionsGranted {
        operator fun invoke(): Boolean
    }
}
