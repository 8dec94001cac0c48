/*
 * Groups the cloud client's mappers as lazy values; each provider lambda runs on the first
 * getValue of its field, and mappers with a dependency fetch it through the dependency's own lazy
 * field, so one request can build a short chain. Every lazy uses the NONE mode, which takes no
 * lock around the first build, so the first access to a mapper from two threads at once is not
 * coordinated.
 */
package com.philips.cl.daconnect.iot.mappers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The mappers of the cloud service client, each built on first use and then shared. Mappers that
 * need another mapper take the shared one, so `this` is read during field initialization: the
 * fields a provider reads (roleMapper, statusMapper, deviceMapper) are declared before it.
 */
public final class IoTMappers {

    /**
     * The same RoleMapper instance is handed to deviceMapper, deviceUserMapper, homeMemberMapper
     * and homeMapper.
     */
    public final Lazy<RoleMapper> roleMapper =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, RoleMapper::new);

    /**
     * Shared by the two pairing-claim mappers, which receive this one instance.
     */
    public final Lazy<StatusMapper> statusMapper =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, StatusMapper::new);

    /**
     * Builds its own tree of sub-mappers on first use; none of them are shared with other fields.
     */
    public final Lazy<DeviceProvisionConfigurationMapper> deviceProvisionConfigurationMapper =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new DeviceProvisionConfigurationMapper(
                    new SupportedProvisionTypeMapper(new SoftApMapper(), new BleToDomainMapper()),
                    new ProvisionTypeMapper(),
                    new WifiProvisionTypeMapper()));

    public final Lazy<DeviceMapper> deviceMapper =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new DeviceMapper(roleMapper.getValue()));

    public final Lazy<DeviceUserMapper> deviceUserMapper =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new DeviceUserMapper(roleMapper.getValue()));

    /**
     * Example: the first request here builds deviceMapper, which in turn builds roleMapper if no
     * earlier call did.
     */
    public final Lazy<DeviceMigrationResponseMapper> deviceMigrationMapper =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new DeviceMigrationResponseMapper(deviceMapper.getValue()));

    public final Lazy<HomeMemberMapper> homeMemberMapper =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new HomeMemberMapper(roleMapper.getValue()));

    public final Lazy<HomeMapper> homeMapper =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new HomeMapper(roleMapper.getValue()));

    /**
     * The TaskConfigurationMapper is created inside the provider, so it belongs to this mapper
     * alone.
     */
    public final Lazy<TaskScheduleMapper> taskScheduleMapper =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new TaskScheduleMapper(new TaskConfigurationMapper()));

    public final Lazy<DeviceTaskScheduleParamsMapper> deviceTaskScheduleParamsMapper =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, DeviceTaskScheduleParamsMapper::new);

    public final Lazy<HomeInvitationMapper> homeInvitationMapper =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, HomeInvitationMapper::new);

    public final Lazy<DeviceInvitationMapper> deviceInvitationMapper =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, DeviceInvitationMapper::new);

    public final Lazy<PairingClaimMapper> pairingClaimMapper =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new PairingClaimMapper(statusMapper.getValue()));

    public final Lazy<PairingClaimStateMapper> pairingClaimStateMapper =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new PairingClaimStateMapper(statusMapper.getValue()));

    /**
     * The KeyPairMapper is created inside the provider and is not shared.
     */
    public final Lazy<TemporaryProvisionClaimMapper> temporaryProvisionClaimMapper =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new TemporaryProvisionClaimMapper(new KeyPairMapper()));

    public final Lazy<DeviceMigrationRequestMapper> deviceMigrationRequestMapper =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, DeviceMigrationRequestMapper::new);

    public final Lazy<ControlServiceRequestMapper> controlServiceRequestMapper =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, ControlServiceRequestMapper::new);
}
