package com.philips.cl.daconnect.notification

import androidx.annotation.Keep
import com.philips.cl.daconnect.notification.model.DeviceNotificationConfig
import com.philips.cl.daconnect.notification.model.RegisterNotificationInfo
import com.philips.cl.daconnect.notification.model.UnregisterNotificationInfo
import com.philips.cl.daconnect.notification.requestparams.UpdateNotificationConfigParams
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** This interface provides the means of registering devices for device notifications. Handles device notification configurations. */
@Keep
interface DaIoTNotificationClient {
    /**  Registers a new device for notifications.
     * @param registerNotificationInfo information needed for registration including unique device id.
     * @return a [Completable] that notifies you when the operation has completed, or has failed.
     */
    fun register(registerNotificationInfo: RegisterNotificationInfo): Completable

    /**  Unregisters a device for notifications.
     * @param unregisterNotificationInfo information needed for unregistration including unique device id.
     * @return a [Completable] that notifies you when the operation has completed, or has failed.
     */
    fun unregister(unregisterNotificationInfo: UnregisterNotificationInfo): Completable

    /** Gets a device's notification configuration.
     * @param deviceId the id of the device whose notification configuration is requested.
     * @return onSuccess value contains [DeviceNotificationConfig], onError when the call fails.
     */
    fun getDeviceNotificationConfig_lpqZl_U(deviceId: String): Single<DeviceNotificationConfig>

    /** Updates a device's notification configuration
     * @param deviceId the id of the device whose notification configuration is updated.
     * @param updateNotificationConfigParams - what should be changed.
     * @return a [Completable] that notifies you when the operation has completed, or has failed.
     */
    fun updateDeviceNotificationConfig_mzgIC5A(deviceId: String, updateNotificationConfigParams: UpdateNotificationConfigParams): Completable

    /** Resets a device's notification configuration
     * @param deviceId the id of the device whose notification configuration is reset.
     * @return a [Completable] that notifies you when the operation has completed, or has failed.
     */
    fun resetDeviceNotificationConfig_lpqZl_U(deviceId: String): Completable
}
