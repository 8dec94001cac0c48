package com.philips.cl.daconnect.iot

import androidx.annotation.Keep
import com.philips.cl.daconnect.core.TimeZoneFormat
import com.philips.cl.daconnect.core.device.Device
import com.philips.cl.daconnect.device_control.model.DeviceState
import com.philips.cl.daconnect.device_management.model.DeviceInvitation
import com.philips.cl.daconnect.device_management.model.LocalDeviceInfo
import com.philips.cl.daconnect.iot.model.DeviceDeleteOption
import com.philips.cl.daconnect.iot.model.DeviceProvisionConfiguration
import com.philips.cl.daconnect.iot.model.DeviceTaskSchedule
import com.philips.cl.daconnect.iot.model.DeviceTaskScheduleParams
import com.philips.cl.daconnect.iot.model.DeviceUpdateParams
import com.philips.cl.daconnect.iot.model.DeviceUser
import com.philips.cl.daconnect.iot.model.Home
import com.philips.cl.daconnect.iot.model.HomeInfo
import com.philips.cl.daconnect.iot.model.HomeInvitation
import com.philips.cl.daconnect.iot.model.HomeMember
import com.philips.cl.daconnect.iot.model.PairingClaim
import com.philips.cl.daconnect.iot.model.PairingClaimState
import com.philips.cl.daconnect.iot.model.TemporaryProvisionClaim
import com.philips.cl.daconnect.iot.model.User
import com.philips.cl.daconnect.iot.model.ProvisionTemplateName
import com.philips.cl.daconnect.iot.model.UpdateUserParams
import com.philips.cl.daconnect.iot.params.ControlServiceParams
import com.philips.cl.daconnect.iot.params.GetDeviceCapabilitiesParams
import com.philips.cl.daconnect.iot.params.GetDeviceMigrationParams
import com.philips.cl.daconnect.iot.params.MemberUpdateParams
import com.philips.cl.daconnect.iot.params.MigrationParams
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * Every call returns a cold RxJava type, so nothing runs until subscribed; Completable signals
 * only success or error, and Maybe can complete empty.
 */
@Keep
interface DaIoTServiceClient {
    /**
     * Checks whether the currently logged in user can control the given device
     * @param localDeviceInfo local discovered device information
     * @return Single with the result of the check
     */
    fun canControlDevice(localDeviceInfo : LocalDeviceInfo) : Single<Boolean>

    /**
     * Used to detect if the current user who is logged in the application is an owner of the device or not
     * @param localDeviceInfo local discovered device information
     * @return Single with the result of the check
     */
    fun isOwner(localDeviceInfo : LocalDeviceInfo) : Single<Boolean>

    /**
     * Returns the devices for the current logged in user
     * @return Single with the user's devices
     */
    val userDevices: Single<UserDevices>

    /**
     * Gets the current user
     * @return current user info
     */
    fun currentUser(): Single<User>

    /**
     * Completes with no value once the update finishes; failures arrive as an error signal.
     */
    fun updateUser(updateUserParams: UpdateUserParams): Completable

    /**
     * Fetches the device detail instance
     * @param localDeviceInfo discovered device with model, deviceType and subType information
     * @return Maybe with the device
     */
    fun device(localDeviceInfo: LocalDeviceInfo): Maybe<Device>

    /**
     * Lists invitations for one home; the device variant below does the same per device id.
     */
    fun getActiveHomeInvitations(homeId: String): Single<Collection<HomeInvitation>>
    fun getActiveDeviceInvitations(deviceId: String): Single<Collection<DeviceInvitation>>

    /**
     * Unlike the device variant, this one emits the resulting HomeInvitation.
     */
    fun acceptHomeInvitation(homeInvitation: HomeInvitation): Single<HomeInvitation>
    fun acceptDeviceInvitation(deviceInvitation: DeviceInvitation): Completable

    fun getUserHomes(): Single<UserHomes>
    fun getHomeMembers(homeId: String): Single<Collection<HomeMember>>
    fun createHome(homeInfo: HomeInfo): Single<UserHome>
    fun updateHome(homeId: String, homeInfo: HomeInfo): Completable
    /**
     * Overload taking a whole Home instead of an id plus HomeInfo.
     */
    fun updateHome(home: Home): Completable
    fun updateHomeMember(homeId: String, homeMemberId: String, memberUpdateParams: MemberUpdateParams): Completable
    fun getDevicesFromHome(homeId: String): Single<Collection<HomeDevice>>
    fun createHomeInvitation(homeId: String, nickname: String): Single<HomeInvitation>
    fun deleteMember(homeMember: HomeMember) : Completable
    fun deleteHome(homeId: String): Completable
    fun deleteHomeMember(homeId: String, homeMemberId: String): Completable
    fun removeDeviceUser(userId: String, deviceId: String) : Completable
    /**
     * Overload taking a DeviceUser instead of separate ids; note the id version lists userId
     * before deviceId, while updateDeviceUser lists deviceId first.
     */
    fun removeDeviceUser(deviceUser: DeviceUser): Completable
    fun updateDeviceUser(deviceId: String, userId: String, memberUpdateParams: MemberUpdateParams): Completable
    fun createDeviceInvitation(deviceId: String, nickname: String): Single<DeviceInvitation>
    fun getDeviceUsers(deviceId: String) : Single<Collection<DeviceUser>>

    fun detachDeviceFromHome(deviceId: String, homeId: String) : Completable
    fun attachDeviceToHome(deviceId: String, homeId: String) : Completable

    /**
     * Maybe, so an unknown id can complete empty instead of failing.
     */
    fun deviceById(deviceId: String) : Maybe<Device>
    fun deleteDevice(deviceId: String, option: DeviceDeleteOption) : Completable
    fun updateDevice(deviceUpdateParams: DeviceUpdateParams): Completable

    fun getDeviceTaskSchedules(deviceId: String): Single<List<DeviceTaskSchedule>>
    /**
     * Creation emits a list of schedules rather than the single one created.
     */
    fun createDeviceTaskSchedule(deviceTaskScheduleParams: DeviceTaskScheduleParams): Single<List<DeviceTaskSchedule>>
    fun updateDeviceTaskSchedule(deviceTaskSchedule: DeviceTaskSchedule): Completable
    fun deleteDeviceTaskSchedule(deviceTaskSchedule: DeviceTaskSchedule): Completable
    fun deviceByMacAddress(macAddress: String): Maybe<Device>

    fun enableExternalControlService(controlServiceParams: ControlServiceParams.Enable): Completable
    fun disableExternalControlService(controlServiceParams: ControlServiceParams.Disable): Completable

    /**
     * duration bounds how long the subscription waits; its unit is not fixed by this signature.
     */
    fun subscribeToDeviceActive(pairingClaimId: String, duration: Long): Single<DeviceState>
    fun getDeviceMigration(getDeviceMigrationParams: GetDeviceMigrationParams): Single<String>
    fun getDeviceCapabilities(getDeviceCapabilitiesParams: GetDeviceCapabilitiesParams): Single<List<String>>
    fun migrate(migrationParams: MigrationParams): Completable

    /**
     * Completes without a value, unlike subscribeToDeviceActive which emits a DeviceState.
     */
    fun subscribeToActivePairingClaimState(pairingClaimId : String, duration: Long) : Completable
    fun createPairingClaim(certId: String): Single<PairingClaim>
    fun createTemporaryProvisionClaim(provisionTemplateName: ProvisionTemplateName): Single<TemporaryProvisionClaim>
    /**
     * A model without a configuration fails the Single with the cloud's error.
     */
    fun getDeviceProvisionConfiguration(deviceModel: DeviceModel): Single<DeviceProvisionConfiguration>
    fun getPairingClaimState(pairingClaimId: String): Single<PairingClaimState>
    /**
     * Converts value from the input format to the output format and emits the result as a string.
     */
    fun convertTimeZone(inputTimeZoneFormat: TimeZoneFormat, outputTimeZoneFormat: TimeZoneFormat, value: String): Single<String>

    /**
     * Value class definition of a device model
     * */
    @JvmInline
    @Keep
    value class DeviceModel(val value: String)
}
