package readiness

/**
 * What AwaitDeviceIsReady reports while the onboarded appliance comes online: first that it is
 * waiting (only for methods that wait for readiness), then that it completed, with the appliance's
 * id or null when it was not found.
 */
abstract class DeviceReadinessState
