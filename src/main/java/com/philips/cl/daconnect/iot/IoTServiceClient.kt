/*
 * Talks to the cloud account API over OkHttp: users, homes and their members, invitations, devices
 * and their users, task schedules, external control services, migration, capabilities, pairing and
 * provision claims, and time zone conversion. Every request starts in url, which reads the current
 * configuration. get, send or call then build the request, with Gson encoding the body and
 * decoding the reply, and an injected mapper turns the reply into a domain model. Lookups of a
 * device by MAC address or id fetch the whole user device list and search it locally. Pairing
 * waits poll the claim on a timer, and device deletion publishes a local event once the cloud has
 * accepted it.
 */
package com.philips.cl.daconnect.iot

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.philips.cl.daconnect.core.TimeZoneFormat
import com.philips.cl.daconnect.core.broadcast.DeviceDeletedEvent
import com.philips.cl.daconnect.core.broadcast.EventManager
import com.philips.cl.daconnect.core.broadcast.LocalEvent
import com.philips.cl.daconnect.core.configuration.FusionConfiguration
import com.philips.cl.daconnect.core.device.Device
import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.core.error.DaNoConfigurationException
import com.philips.cl.daconnect.core.error.PlatformHTTPRequestException
import com.philips.cl.daconnect.core.resource.ResourceMemberRole
import com.philips.cl.daconnect.device_control.mappers.DeviceShadowToStateMapper
import com.philips.cl.daconnect.device_control.model.DeviceState
import com.philips.cl.daconnect.device_control.model.internal.DeviceShadowDocument
import com.philips.cl.daconnect.device_management.model.DeviceInvitation
import com.philips.cl.daconnect.device_management.model.LocalDeviceInfo
import com.philips.cl.daconnect.extensions.asSingle
import com.philips.cl.daconnect.extensions.toCompletable
import com.philips.cl.daconnect.extensions.toRequestBodyWithJsonMediaType
import com.philips.cl.daconnect.extensions.toSingle
import com.philips.cl.daconnect.iot.mappers.IoTMappers
import com.philips.cl.daconnect.iot.model.DeviceDeleteOption
import com.philips.cl.daconnect.iot.model.DeviceProvisionConfiguration
import com.philips.cl.daconnect.iot.model.DeviceTaskSchedule
import com.philips.cl.daconnect.iot.model.DeviceTaskScheduleParams
import com.philips.cl.daconnect.iot.model.DeviceUpdateParams
import com.philips.cl.daconnect.iot.model.DeviceUser
import com.philips.cl.daconnect.iot.model.Home
import com.philips.cl.daconnect.iot.model.HomeId
import com.philips.cl.daconnect.iot.model.HomeInfo
import com.philips.cl.daconnect.iot.model.HomeInvitation
import com.philips.cl.daconnect.iot.model.HomeMember
import com.philips.cl.daconnect.iot.model.PairingClaim
import com.philips.cl.daconnect.iot.model.PairingClaimState
import com.philips.cl.daconnect.iot.model.ProvisionTemplateName
import com.philips.cl.daconnect.iot.model.Status
import com.philips.cl.daconnect.iot.model.TemporaryProvisionClaim
import com.philips.cl.daconnect.iot.model.UpdateUserParams
import com.philips.cl.daconnect.iot.model.User
import com.philips.cl.daconnect.iot.model.UserId
import com.philips.cl.daconnect.iot.model.Username
import com.philips.cl.daconnect.iot.params.ControlServiceParams
import com.philips.cl.daconnect.iot.params.GetDeviceCapabilitiesParams
import com.philips.cl.daconnect.iot.params.GetDeviceMigrationParams
import com.philips.cl.daconnect.iot.params.MemberUpdateParams
import com.philips.cl.daconnect.iot.params.MigrationParams
import com.philips.cl.daconnect.iot.response.DeviceInvitationResponse
import com.philips.cl.daconnect.iot.response.DeviceProvisionConfigurationResponse
import com.philips.cl.daconnect.iot.response.DeviceResponse
import com.philips.cl.daconnect.iot.response.DeviceUserResponse
import com.philips.cl.daconnect.iot.response.HomeInvitationResponse
import com.philips.cl.daconnect.iot.response.HomeMemberResponse
import com.philips.cl.daconnect.iot.response.HomeResponse
import com.philips.cl.daconnect.iot.response.MigrationResponse
import com.philips.cl.daconnect.iot.response.PairingClaimResponse
import com.philips.cl.daconnect.iot.response.PairingClaimStateResponse
import com.philips.cl.daconnect.iot.response.TaskScheduleResponse
import com.philips.cl.daconnect.iot.response.TemporaryProvisionClaimResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import schedulers.SchedulerProvider
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * The cloud REST implementation of [DaIoTServiceClient]. Every call is built against the base URL
 * of the current [FusionConfiguration] ("https://<rest host>/api/<tenant>/") when it is subscribed,
 * so a missing configuration fails the stream with [DaNoConfigurationException]; "user/self" names
 * the signed-in user. Responses are mapped to the domain models with the shared [mappers].
 */
class IoTServiceClient internal constructor(
    private val fusionConfigurationRef: AtomicReference<FusionConfiguration>,
    private val httpClient: OkHttpClient,
    private val gson: Gson,
    @JvmField val mappers: IoTMappers,
    private val localEventManager: EventManager<LocalEvent>,
) : DaIoTServiceClient {

    /**
     * Each segment is added as one encoded path segment after the base URL, then each query pair.
     * For example, ("home", "42", "member") gives <base>/home/42/member, and a slash inside a
     * segment is encoded instead of starting a new segment.
     */
    private fun url(vararg segments: String, query: Map<String, String> = emptyMap()): Single<HttpUrl> =
        fusionConfigurationRef.asSingle(DaNoConfigurationException()).map { configuration ->
            configuration.archPlatformBaseUrl.newBuilder().apply {
                segments.forEach { addPathSegment(it) }
                query.forEach { (name, value) -> addQueryParameter(name, value) }
            }.build()
        }

    /**
     * T is reified so that the target type reaches the toSingle extension; list endpoints ask for
     * an array type and map it to a list.
     */
    private inline fun <reified T : Any> get(vararg segments: String, query: Map<String, String> = emptyMap()): Single<T> =
        url(*segments, query = query).flatMap { httpClient.newCall(Request.Builder().url(it).get().build()).toSingle<T>(gson) }

    /**
     * Unlike call, the body is required and the reply is decoded to T; no query parameters can be
     * given.
     */
    private inline fun <reified T : Any> send(method: String, body: Any, vararg segments: String): Single<T> =
        url(*segments).flatMap {
            val request = Request.Builder().url(it).method(method, gson.toJson(body).toRequestBodyWithJsonMediaType()).build()
            httpClient.newCall(request).toSingle<T>(gson)
        }

    /**
     * A null body sends the request without one, which all the DELETE calls use. Only success or
     * failure is passed on, and no reply content is mapped.
     */
    private fun call(method: String, body: Any?, vararg segments: String, query: Map<String, String> = emptyMap()): Completable =
        url(*segments, query = query).flatMapCompletable {
            val requestBody = body?.let { gson.toJson(it).toRequestBodyWithJsonMediaType() }
            httpClient.newCall(Request.Builder().url(it).method(method, requestBody).build()).toCompletable(gson)
        }

    /**
     * Maps each element with the device mapper; an empty array gives an empty list.
     */
    private fun devices(vararg segments: String): Single<List<Device>> =
        get<Array<DeviceResponse>>(*segments).map { list -> list.map { mappers.deviceMapper.value.toDomainModel(it) } }

    /**
     * Every lookup fetches the full device list again and keeps the first match; no match
     * completes empty instead of failing.
     */
    private fun userDevice(predicate: (Device) -> Boolean): Maybe<Device> =
        userDevices.flatMapMaybe { list -> list.firstOrNull(predicate)?.let { Maybe.just(it) } ?: Maybe.empty() }

    /**
     * Compares MAC addresses ignoring case, so "AA:BB" and "aa:bb" match, but a different
     * separator or none does not.
     */
    private fun deviceOf(localDeviceInfo: LocalDeviceInfo): Maybe<Device> =
        userDevice { it.macAddress.equals(localDeviceInfo.macAddress.value, ignoreCase = true) }

    /**
     * True whenever the device is in the user's list, whatever the user's role on it.
     */
    override fun canControlDevice(localDeviceInfo: LocalDeviceInfo): Single<Boolean> =
        deviceOf(localDeviceInfo).isEmpty.map { !it }

    /**
     * False both when the role is not OWNER and when the device is not in the user's list at all.
     */
    override fun isOwner(localDeviceInfo: LocalDeviceInfo): Single<Boolean> =
        deviceOf(localDeviceInfo).map { it.myMemberRole == ResourceMemberRole.OWNER }.defaultIfEmpty(false)

    /**
     * The getter builds a new Single on each access, and each subscription makes a new request.
     */
    override val userDevices: Single<UserDevices>
        get() = devices("user", "self", "device")

    override fun currentUser(): Single<User> =
        get<JsonObject>("user", "self").map {
            // Reads "id" and "name" as strings; if either field is missing, the get returns null
            // and the resulting exception fails the Single.
            User(UserId(it.get("id").asString), Username(it.get("name").asString))
        }

    override fun updateUser(updateUserParams: UpdateUserParams): Completable =
        call("PATCH", updateUserParams, "user", "self")

    override fun device(localDeviceInfo: LocalDeviceInfo): Maybe<Device> = deviceOf(localDeviceInfo)

    override fun getActiveHomeInvitations(homeId: String): Single<Collection<HomeInvitation>> =
        get<Array<HomeInvitationResponse>>("home", homeId, "invitation")
            .map { list -> list.map { mappers.homeInvitationMapper.value.toDomainModel(it) } }

    override fun getActiveDeviceInvitations(deviceId: String): Single<Collection<DeviceInvitation>> =
        get<Array<DeviceInvitationResponse>>("device", deviceId, "invitation")
            .map { list -> list.map { mappers.deviceInvitationMapper.value.toDomainModel(it) } }

    override fun acceptHomeInvitation(homeInvitation: HomeInvitation): Single<HomeInvitation> =
        send<HomeInvitationResponse>("POST", mapOf("code" to homeInvitation.code),
            "home", homeInvitation.homeId.value, "invitation", homeInvitation.id.value, "accept")
            .map { mappers.homeInvitationMapper.value.toDomainModel(it) }

    override fun acceptDeviceInvitation(deviceInvitation: DeviceInvitation): Completable =
        call("POST", mapOf("code" to deviceInvitation.code),
            "device", deviceInvitation.deviceId.value, "invitation", deviceInvitation.id.value, "accept")

    override fun getUserHomes(): Single<UserHomes> =
        get<Array<HomeResponse>>("user", "self", "home").map { list -> list.map { mappers.homeMapper.value.toDomainModel(it) } }

    override fun getHomeMembers(homeId: String): Single<Collection<HomeMember>> =
        get<Array<HomeMemberResponse>>("home", homeId, "member")
            .map { list -> list.map { mappers.homeMemberMapper.value.toDomainModel(it to HomeId(homeId)) } }

    override fun createHome(homeInfo: HomeInfo): Single<UserHome> =
        send<HomeResponse>("POST", homeInfo, "home").map { mappers.homeMapper.value.toDomainModel(it) }

    override fun updateHome(homeId: String, homeInfo: HomeInfo): Completable = call("PATCH", homeInfo, "home", homeId)

    override fun updateHome(home: Home): Completable = updateHome(home.id.value, home.homeInfo)

    override fun updateHomeMember(homeId: String, homeMemberId: String, memberUpdateParams: MemberUpdateParams): Completable =
        call("PATCH", memberUpdateParams, "home", homeId, "member", homeMemberId)

    /**
     * The map only widens List<Device> to Collection<HomeDevice>; HomeDevice is an alias of
     * Device, so nothing is converted.
     */
    override fun getDevicesFromHome(homeId: String): Single<Collection<HomeDevice>> = devices("home", homeId, "device").map { it }

    override fun createHomeInvitation(homeId: String, nickname: String): Single<HomeInvitation> =
        send<HomeInvitationResponse>("POST", mapOf("nickname" to nickname), "home", homeId, "invitation")
            .map { mappers.homeInvitationMapper.value.toDomainModel(it) }

    override fun deleteMember(homeMember: HomeMember): Completable =
        deleteHomeMember(homeMember.homeId.value, homeMember.id.value)

    override fun deleteHome(homeId: String): Completable = call("DELETE", null, "home", homeId)

    override fun deleteHomeMember(homeId: String, homeMemberId: String): Completable =
        call("DELETE", null, "home", homeId, "member", homeMemberId)

    override fun removeDeviceUser(userId: String, deviceId: String): Completable =
        call("DELETE", null, "device", deviceId, "user", userId)

    override fun removeDeviceUser(deviceUser: DeviceUser): Completable =
        removeDeviceUser(deviceUser.id.value, deviceUser.deviceId.value)

    override fun updateDeviceUser(deviceId: String, userId: String, memberUpdateParams: MemberUpdateParams): Completable =
        call("PATCH", memberUpdateParams, "device", deviceId, "user", userId)

    override fun createDeviceInvitation(deviceId: String, nickname: String): Single<DeviceInvitation> =
        send<DeviceInvitationResponse>("POST", mapOf("nickname" to nickname), "device", deviceId, "invitation")
            .map { mappers.deviceInvitationMapper.value.toDomainModel(it) }

    override fun getDeviceUsers(deviceId: String): Single<Collection<DeviceUser>> =
        get<Array<DeviceUserResponse>>("device", deviceId, "user")
            .map { list -> list.map { mappers.deviceUserMapper.value.toDomainModel(it to DeviceId(deviceId)) } }

    override fun detachDeviceFromHome(deviceId: String, homeId: String): Completable =
        call("DELETE", null, "home", homeId, "device", deviceId)

    /**
     * The device id goes both into the path and into the PUT body.
     */
    override fun attachDeviceToHome(deviceId: String, homeId: String): Completable =
        call("PUT", mapOf("deviceId" to deviceId), "home", homeId, "device", deviceId)

    /**
     * Searches the user's device list by exact id; a device the user cannot see completes empty.
     */
    override fun deviceById(deviceId: String): Maybe<Device> = userDevice { it.id.value == deviceId }

    /** Once the cloud deleted the device, the other clients are told, so they drop its state. */
    override fun deleteDevice(deviceId: String, option: DeviceDeleteOption): Completable =
        call("DELETE", null, "device", deviceId, query = mapOf(option.paramName to "true"))
            .doOnComplete { publishDeviceDeleted(this, deviceId) }

    /**
     * Only friendlyName is sent in the PATCH body.
     */
    override fun updateDevice(deviceUpdateParams: DeviceUpdateParams): Completable =
        call("PATCH", mapOf("friendlyName" to deviceUpdateParams.friendlyName), "device", deviceUpdateParams.deviceId.value)

    /**
     * The reply does not give the device id, so every schedule is wrapped with the requested one.
     */
    override fun getDeviceTaskSchedules(deviceId: String): Single<List<DeviceTaskSchedule>> =
        get<Array<TaskScheduleResponse>>("device", deviceId, "task-schedule").map { list ->
            list.map { DeviceTaskSchedule(mappers.taskScheduleMapper.value.toDomainModel(it), DeviceId(deviceId)) }
        }

    override fun createDeviceTaskSchedule(deviceTaskScheduleParams: DeviceTaskScheduleParams): Single<List<DeviceTaskSchedule>> {
        val deviceId = deviceTaskScheduleParams.deviceId.value
        val body = mappers.deviceTaskScheduleParamsMapper.value.toRequestDataMap(deviceTaskScheduleParams)
        // The POST reply is ignored. andThen starts a fresh GET of all schedules only after the
        // POST completes, so the result holds the new schedule among the others, and a failure of
        // either request fails the whole call.
        return call("POST", body, "device", deviceId, "task-schedule").andThen(getDeviceTaskSchedules(deviceId))
    }

    /**
     * PUT replaces the whole schedule with the mapped request data, addressed by device id and
     * schedule id.
     */
    override fun updateDeviceTaskSchedule(deviceTaskSchedule: DeviceTaskSchedule): Completable =
        call("PUT", mappers.taskScheduleMapper.value.toRequestDataMap(deviceTaskSchedule),
            "device", deviceTaskSchedule.deviceId.value, "task-schedule", deviceTaskSchedule.taskSchedule.id.value)

    override fun deleteDeviceTaskSchedule(deviceTaskSchedule: DeviceTaskSchedule): Completable =
        call("DELETE", null, "device", deviceTaskSchedule.deviceId.value, "task-schedule", deviceTaskSchedule.taskSchedule.id.value)

    override fun deviceByMacAddress(macAddress: String): Maybe<Device> =
        userDevice { it.macAddress.equals(macAddress, ignoreCase = true) }

    /**
     * The skill id is the last path segment; disabling uses the same path with the service as a
     * query parameter.
     */
    override fun enableExternalControlService(controlServiceParams: ControlServiceParams.Enable): Completable =
        call("PUT", mappers.controlServiceRequestMapper.value.transform(controlServiceParams),
            "device", controlServiceParams.deviceId.value, "control-service", controlServiceParams.skillId)

    override fun disableExternalControlService(controlServiceParams: ControlServiceParams.Disable): Completable =
        call("DELETE", null, "device", controlServiceParams.deviceId.value, "control-service", controlServiceParams.skillId,
            query = mapOf("service" to controlServiceParams.service))

    /** Waits, for at most [duration] ms, until the claim is active, then reads the device's shadow. */
    override fun subscribeToDeviceActive(pairingClaimId: String, duration: Long): Single<DeviceState> =
        awaitActiveClaim(pairingClaimId, duration).flatMap { state ->
            val deviceId = state.deviceId?.value
                ?: return@flatMap Single.error(PlatformHTTPRequestException("Active pairing claim without a device"))
            // Runs only after the claim is active, reading the shadow once and mapping it with a
            // mapper created for this call.
            get<DeviceShadowDocument>("device", deviceId, "shadow").map { DeviceShadowToStateMapper().toDomainModel(it) }
        }

    /**
     * The CTNs are joined into one comma-separated query value, so ["A", "B"] gives ctn=A,B. A
     * reply without a message yields an empty string.
     */
    override fun getDeviceMigration(getDeviceMigrationParams: GetDeviceMigrationParams): Single<String> =
        get<MigrationResponse>("device", "migration", query = mapOf("ctn" to getDeviceMigrationParams.ctn.joinToString(",")))
            .map { it.message.orEmpty() }

    /**
     * Both the CTN and the host firmware version go as query parameters, and the array reply
     * becomes a list.
     */
    override fun getDeviceCapabilities(getDeviceCapabilitiesParams: GetDeviceCapabilitiesParams): Single<List<String>> =
        get<Array<String>>("device", getDeviceCapabilitiesParams.deviceId.value, "capabilities",
            query = mapOf("ctn" to getDeviceCapabilitiesParams.ctn, "hostFirmwareVersion" to getDeviceCapabilitiesParams.hostFirmwareVersion)
        ).map { it.toList() }

    override fun migrate(migrationParams: MigrationParams): Completable =
        call("POST", mappers.deviceMigrationRequestMapper.value.transform(migrationParams), "device", "migration")

    /**
     * Like subscribeToDeviceActive, but only completion or failure is passed on. awaitActiveClaim
     * polls at once and then every two seconds, one request at a time. With quick replies and a
     * duration of 10000, polls go out at 0, 2, 4, 6 and 8 seconds before the timeout fires at 10
     * seconds. A failed poll request ends the wait at once.
     */
    override fun subscribeToActivePairingClaimState(pairingClaimId: String, duration: Long): Completable =
        awaitActiveClaim(pairingClaimId, duration).ignoreElement()

    /**
     * Polls the claim every [POLL_INTERVAL_MS] until it is active; a failed or deleted claim ends
     * the wait with an error, and so does a wait longer than [duration] ms.
     */
    private fun awaitActiveClaim(pairingClaimId: String, duration: Long): Single<PairingClaimState> =
        Observable.interval(0, POLL_INTERVAL_MS, TimeUnit.MILLISECONDS, SchedulerProvider.timeoutScheduler)
            .concatMapSingle { getPairingClaimState(pairingClaimId) }
            .filter { !isPairingClaimPending(it) }
            .firstOrError()
            .flatMap { state ->
                if (state.status == Status.ACTIVE) Single.just(state)
                else Single.error(PlatformHTTPRequestException("Pairing claim ended as ${state.status}"))
            }
            .timeout(duration, TimeUnit.MILLISECONDS, SchedulerProvider.timeoutScheduler)

    /**
     * Registers a pairing claim for the given certificate id; the claim's id is what the polling
     * methods take.
     */
    override fun createPairingClaim(certId: String): Single<PairingClaim> =
        send<PairingClaimResponse>("POST", mapOf("certificateId" to certId), "pairing-claim")
            .map { mappers.pairingClaimMapper.value.toDomainModel(it) }

    /**
     * Sends only the template name and maps the reply into a temporary provision claim.
     */
    override fun createTemporaryProvisionClaim(provisionTemplateName: ProvisionTemplateName): Single<TemporaryProvisionClaim> =
        send<TemporaryProvisionClaimResponse>("POST", mapOf("provisionTemplateName" to provisionTemplateName.value), "provision-claim")
            .map { mappers.temporaryProvisionClaimMapper.value.toDomainModel(it) }

    /**
     * The device model's value becomes a path segment under device-model.
     */
    override fun getDeviceProvisionConfiguration(deviceModel: DaIoTServiceClient.DeviceModel): Single<DeviceProvisionConfiguration> =
        get<DeviceProvisionConfigurationResponse>("device-model", deviceModel.value, "provision-configuration")
            .map { mappers.deviceProvisionConfigurationMapper.value.toDomainModel(it) }

    /**
     * Also the single poll step of awaitActiveClaim, so each poll is one full GET of the claim.
     */
    override fun getPairingClaimState(pairingClaimId: String): Single<PairingClaimState> =
        get<PairingClaimStateResponse>("pairing-claim", pairingClaimId)
            .map { mappers.pairingClaimStateMapper.value.toDomainModel(it) }

    /**
     * The enum constant names are sent as from and to, so renaming a TimeZoneFormat constant
     * changes the request.
     */
    override fun convertTimeZone(inputTimeZoneFormat: TimeZoneFormat, outputTimeZoneFormat: TimeZoneFormat, value: String): Single<String> =
        get<JsonObject>("timezone", "convert",
            query = mapOf("from" to inputTimeZoneFormat.name, "to" to outputTimeZoneFormat.name, "value" to value)
        ).map { it.get("value").asString }

    companion object {
        /**
         * The gap between pairing-claim polls; the first poll is sent with no delay.
         */
        private const val POLL_INTERVAL_MS = 2_000L

        /** A claim is pending until the device came online (active) or the claim ended. */
        @JvmStatic
        fun isPairingClaimPending(state: PairingClaimState): Boolean = state.status == Status.PENDING

        /** Tells the other clients that [deviceId] was deleted. */
        @JvmStatic
        fun publishDeviceDeleted(client: IoTServiceClient, deviceId: String) {
            // Called from deleteDevice's doOnComplete, so the event goes out only after the DELETE
            // has succeeded.
            client.localEventManager.publishEvent(DeviceDeletedEvent(DeviceId(deviceId)))
        }
    }
}
