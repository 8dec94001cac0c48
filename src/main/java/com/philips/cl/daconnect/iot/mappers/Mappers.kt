/*
 * Declares one contract per conversion by fixing the input and output types of the generic Mapper
 * interfaces. Most contracts read a network response into a domain model, and two of them take a
 * pair of response and parent id so the parent id can be copied into the result. The request-side
 * contracts either transform a params model into a typed request object or build a network request
 * from a model. One contract covers both directions for task schedules. Each implementation in
 * this package picks exactly one nested interface, and some reuse another mapper for nested
 * fields.
 */
package com.philips.cl.daconnect.iot.mappers

import com.philips.cl.daconnect.core.Mapper
import com.philips.cl.daconnect.core.device.Device
import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.core.resource.ResourceMemberRole
import com.philips.cl.daconnect.device_management.model.DeviceInvitation
import com.philips.cl.daconnect.iot.model.BLE
import com.philips.cl.daconnect.iot.model.DeviceMigration
import com.philips.cl.daconnect.iot.model.DeviceProvisionConfiguration
import com.philips.cl.daconnect.iot.model.DeviceTaskSchedule
import com.philips.cl.daconnect.iot.model.DeviceTaskScheduleParams
import com.philips.cl.daconnect.iot.model.DeviceUser
import com.philips.cl.daconnect.iot.model.Home
import com.philips.cl.daconnect.iot.model.HomeId
import com.philips.cl.daconnect.iot.model.HomeInvitation
import com.philips.cl.daconnect.iot.model.HomeMember
import com.philips.cl.daconnect.iot.model.KeyPair
import com.philips.cl.daconnect.iot.model.PairingClaim
import com.philips.cl.daconnect.iot.model.PairingClaimState
import com.philips.cl.daconnect.iot.model.ProvisionType
import com.philips.cl.daconnect.iot.model.SoftAP
import com.philips.cl.daconnect.iot.model.Status
import com.philips.cl.daconnect.iot.model.SupportedProvisionType
import com.philips.cl.daconnect.iot.model.TaskConfiguration
import com.philips.cl.daconnect.iot.model.TaskSchedule
import com.philips.cl.daconnect.iot.model.TemporaryProvisionClaim
import com.philips.cl.daconnect.iot.model.WifiProvisionType
import com.philips.cl.daconnect.iot.params.ControlServiceParams
import com.philips.cl.daconnect.iot.params.MigrationParams
import com.philips.cl.daconnect.iot.requestparams.ControlServiceRequest
import com.philips.cl.daconnect.iot.requestparams.DeviceMigrationRequest
import com.philips.cl.daconnect.iot.response.APResponse
import com.philips.cl.daconnect.iot.response.BleResponse
import com.philips.cl.daconnect.iot.response.DeviceInvitationResponse
import com.philips.cl.daconnect.iot.response.DeviceMigrationResponse
import com.philips.cl.daconnect.iot.response.DeviceProvisionConfigurationResponse
import com.philips.cl.daconnect.iot.response.DeviceResponse
import com.philips.cl.daconnect.iot.response.DeviceUserResponse
import com.philips.cl.daconnect.iot.response.HomeInvitationResponse
import com.philips.cl.daconnect.iot.response.HomeMemberResponse
import com.philips.cl.daconnect.iot.response.HomeResponse
import com.philips.cl.daconnect.iot.response.KeyPairResponse
import com.philips.cl.daconnect.iot.response.PairingClaimResponse
import com.philips.cl.daconnect.iot.response.PairingClaimStateResponse
import com.philips.cl.daconnect.iot.response.ProvisionTypeResponse
import com.philips.cl.daconnect.iot.response.RoleResponse
import com.philips.cl.daconnect.iot.response.StatusResponse
import com.philips.cl.daconnect.iot.response.SupportedWifiProvisionTypeDetailsResponse
import com.philips.cl.daconnect.iot.response.TaskConfigurationResponse
import com.philips.cl.daconnect.iot.response.TaskScheduleResponse
import com.philips.cl.daconnect.iot.response.TemporaryProvisionClaimResponse
import com.philips.cl.daconnect.iot.response.WifiProvisionTypeResponse

/**
 * Nesting keeps every contract under one enclosing name. An implementation declares, for example,
 * Mappers.HomeToDomain, and callers can depend on that interface instead of the concrete class.
 */
interface Mappers {
    /**
     * Implemented by BleToDomainMapper, which turns the single name prefix in the response into a
     * one-element list.
     */
    interface BLEToDomainModel : Mapper.ToDomainModel<BleResponse, BLE>
    interface DeviceInvitationToDomain : Mapper.ToDomainModel<DeviceInvitationResponse, DeviceInvitation>
    interface DeviceMigrationResponseToDomain : Mapper.ToDomainModel<DeviceMigrationResponse, DeviceMigration>
    /**
     * This one points the other way, turning MigrationParams into a DeviceMigrationRequest through
     * transform.
     */
    interface DeviceMigrationRequestToNetwork : Mapper.ModelTransformable<MigrationParams, DeviceMigrationRequest>
    interface DeviceProvisionConfigurationToDomain : Mapper.ToDomainModel<DeviceProvisionConfigurationResponse, DeviceProvisionConfiguration>
    /**
     * Implemented by DeviceMapper, and DeviceMigrationResponseMapper reuses that DeviceMapper for
     * every device in a migration.
     */
    interface DeviceToDomain : Mapper.ToDomainModel<DeviceResponse, Device>
    /**
     * The pair carries the owning device id next to the user response, and DeviceUserMapper copies
     * the pair's second element into the result.
     */
    interface DeviceUserToDomain : Mapper.ToDomainModel<Pair<DeviceUserResponse, DeviceId>, DeviceUser>
    interface HomeInvitationToDomain : Mapper.ToDomainModel<HomeInvitationResponse, HomeInvitation>
    /**
     * Uses the same pairing as for device users, with the home id as the second element that is
     * copied into each HomeMember.
     */
    interface HomeMemberToDomain : Mapper.ToDomainModel<Pair<HomeMemberResponse, HomeId>, HomeMember>
    interface HomeToDomain : Mapper.ToDomainModel<HomeResponse, Home>
    interface KeyPairToDomain : Mapper.ToDomainModel<KeyPairResponse, KeyPair>
    interface PairingClaimStateToDomain : Mapper.ToDomainModel<PairingClaimStateResponse, PairingClaimState>
    interface PairingClaimToDomain : Mapper.ToDomainModel<PairingClaimResponse, PairingClaim>
    interface ProvisionTypeToDomain : Mapper.ToDomainModel<ProvisionTypeResponse, ProvisionType>
    /**
     * The mappers for devices, device users, homes and home members delegate their role fields to
     * an injected RoleMapper instead of reading RoleResponse themselves.
     */
    interface RoleToDomain : Mapper.ToDomainModel<RoleResponse, ResourceMemberRole>
    interface SoftApToDomain : Mapper.ToDomainModel<APResponse, SoftAP>
    interface StatusToDomain : Mapper.ToDomainModel<StatusResponse, Status>
    interface SupportedProvisionTypeToDomain : Mapper.ToDomainModel<SupportedWifiProvisionTypeDetailsResponse, SupportedProvisionType>
    interface TaskConfigurationToDomain : Mapper.ToDomainModel<TaskConfigurationResponse, TaskConfiguration>
    interface TemporaryProvisionClaimToDomain : Mapper.ToDomainModel<TemporaryProvisionClaimResponse, TemporaryProvisionClaim>
    interface WifiProvisionTypeToDomain : Mapper.ToDomainModel<WifiProvisionTypeResponse, WifiProvisionType>

    /**
     * Implemented by ControlServiceRequestMapper, which collects port names only when the params
     * are the Enable variant.
     */
    interface ControlServiceRequestToNetwork : Mapper.ModelTransformable<ControlServiceParams, ControlServiceRequest>
    /**
     * Joins both directions for task schedules: it builds a network request from a
     * DeviceTaskSchedule and reads a TaskScheduleResponse into a TaskSchedule, so one
     * implementation owns both the request and response shapes.
     */
    interface DeviceTaskScheduleMapper :
        Mapper.ToNetworkRequest<DeviceTaskSchedule>,
        Mapper.ToDomainModel<TaskScheduleResponse, TaskSchedule>

    /**
     * Request-only: DeviceTaskScheduleParamsMapper satisfies it with toRequestDataMap, which
     * returns a string-keyed map rather than a typed request object.
     */
    interface DeviceTaskScheduleParamsToRequest :
        Mapper.ToNetworkRequest<DeviceTaskScheduleParams>
}
