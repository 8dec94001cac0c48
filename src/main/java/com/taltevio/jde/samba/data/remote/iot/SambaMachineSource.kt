/*
 * Connects the app to one coffee machine through the IoT library. It looks up the user's first
 * registered device, writes recipes and control commands to that device's ports, reads and streams
 * its status, and manages drink schedules in the cloud. Most operations first resolve the device
 * through getCurrentlyConnectedMachine. They then run the cloud call inside one of two retry
 * wrappers that renew the session once and try again. Failures leave as MachineError values built
 * by resolveMachineException. Connection checks combine the device list with the reported device
 * state and OTA state, and record the firmware versions as analytics user properties along the
 * way.
 */
package com.taltevio.jde.samba.data.remote.iot

import com.taltevio.jde.samba.data.remote.analytics.AnalyticsSource
import com.taltevio.jde.samba.data.remote.iot.models.BrewCoffeeRequest
import com.taltevio.jde.samba.data.remote.iot.models.ConnectionStatus
import com.taltevio.jde.samba.data.remote.iot.models.DeleteSheduledDrinkRequest
import com.taltevio.jde.samba.data.remote.iot.models.MachineNotConnectedException
import com.taltevio.jde.samba.data.remote.iot.models.ScheduleDrinkRequest
import com.taltevio.jde.samba.data.remote.iot.models.UpdateSheduledDrinkRequest
import com.taltevio.jde.samba.data.remote.iot.shared.MachineError
import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.core.device.Device
import com.philips.cl.daconnect.core.device.RemoteControllableDevice
import com.philips.cl.daconnect.core.error.DaNoConfigurationException
import com.philips.cl.daconnect.core.error.PlatformHTTPRequestException
import com.philips.cl.daconnect.core.error.ServiceUnavailableException
import com.philips.cl.daconnect.device_control.model.DeviceState
import com.philips.cl.daconnect.device_control.model.NcpException
import com.philips.cl.daconnect.device_control.model.OsState
import com.philips.cl.daconnect.device_control.model.ProductState
import com.philips.cl.daconnect.device_control.model.remote.port.Direction
import com.philips.cl.daconnect.device_control.model.remote.port.Port
import com.philips.cl.daconnect.device_control.model.remote.port.PortInfo
import com.philips.cl.daconnect.iot.model.DeviceDeleteOption
import com.philips.cl.daconnect.iot.model.DeviceTaskSchedule
import com.philips.cl.daconnect.iot.model.DeviceTaskScheduleParams
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitFirst
import app.brew4.IotSessionHolder
import app.session.SessionListener
import java.util.NoSuchElementException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.coroutineContext

/**
 * sessionManager and loginToFusionUseCase are used only by refreshAuthToken. analyticsSource
 * receives the firmware versions read during connection checks.
 */
class SambaMachineSource(
    private val daIotConnect: IoTConnect,
    private val sessionManager: SessionListener,
    private val loginToFusionUseCase: IotSessionHolder,
    private val analyticsSource: AnalyticsSource,
) : MachineSource {

    /**
     * Returns the request's own brewId once the write is acknowledged, so nothing read from the
     * machine goes into the result. The device lookup retries, but the port write does not: any
     * write failure is mapped straight to a MachineError.
     */
    override suspend fun brew(request: BrewCoffeeRequest): String {
        val machine = getCurrentlyConnectedMachine()
        try {
            daIotConnect.remoteClient
                .setPort(
                    machine,
                    PortInfo(portName = BREWING_PORT, Direction.WRITE),
                    mapOf(
                        RECIPE_KEY to request.recipe,
                    ),
                ).await()
            return request.brewId
        } catch (ex: Exception) {
            throw ex.resolveMachineException()
        }
    }

    /**
     * Sends the stop code through sendControlCommand, so it shares that method's lookup and error
     * mapping.
     */
    override suspend fun cancelMachineAction() {
        sendControlCommand(STOP_CMD_CODE)
    }

    override suspend fun deleteScheduledDrink(request: DeleteSheduledDrinkRequest) {
        val machine = getCurrentlyConnectedMachine()
        val machineId = machine.id
        // Any failure, not only an authorization one, triggers one session renewal and a second
        // attempt before a MachineError is thrown.
        withTokenRefresh {
            daIotConnect.serviceClient
                .deleteDeviceTaskSchedule(DeviceTaskSchedule(request.taskSchedule, machineId))
                .await()
        }
    }

    /**
     * Failures become statuses rather than exceptions, checked in this order. An empty device list
     * gives NOT_CONNECTED, and a failed state read gives STILL_CONNECTING. A machine that is not
     * connected, powered off or in ProductState.ERROR gives NO_WIFI. Otherwise the OTA state
     * decides, and any other exception gives UNKNOWN_ERROR.
     */
    override suspend fun getConnectionStatus(): ConnectionStatus {
        return try {
            // Only 401, 403 or a missing configuration lead to a renewal here. Other listing
            // failures are mapped, then caught by the outer catch as UNKNOWN_ERROR.
            val userDevices = withTokenRefreshIfUnauthorized {
                daIotConnect.serviceClient.userDevices.await()
            }
            if (userDevices.isEmpty()) return ConnectionStatus.NOT_CONNECTED

            // The return inside this catch leaves the whole method and skips the firmware logging,
            // so versions are recorded only when a state was actually read.
            val deviceState = try {
                daIotConnect.remoteClient.getDeviceState(userDevices.first() as RemoteControllableDevice)
                    .await()
            } catch (ex: Exception) {
                return ConnectionStatus.STILL_CONNECTING
            }

            // All three conditions must hold. For example, a machine that is connected and powered
            // on but reports ProductState.ERROR still yields NO_WIFI.
            val isMachineSwitchedOn =
                deviceState.reported.isConnected && deviceState.reported.powerOn && deviceState.reported.productState != ProductState.ERROR
            logMachineFirmwareVersions(
                deviceState.reported.hostFirmwareVersion,
                deviceState.reported.ncpFirmwareVersion,
            )
            if (isMachineSwitchedOn) {
                return checkOtaStateAndReturnAppropriateConnectionStatus(deviceState)
            } else {
                return ConnectionStatus.NO_WIFI
            }
        } catch (ex: Exception) {
            return ConnectionStatus.UNKNOWN_ERROR
        }
    }

    /**
     * Takes the first value the Status port stream emits and stops listening. Failures here are
     * neither mapped nor retried.
     */
    override suspend fun getCurrentMachineStatus(): Port {
        val machine = getCurrentlyConnectedMachine()
        return daIotConnect.remoteClient.observePort(
            machine,
            PortInfo(portName = STATUS_PORT, direction = Direction.READ)
        ).awaitFirst()
    }

    /**
     * An empty device list makes first() throw, which becomes MachineNotConnectedException.
     * withTokenRefresh treats that like any failure: it renews the session and lists again. If the
     * list is still empty, the caller gets MachineError.NotConnected.
     */
    override suspend fun getCurrentlyConnectedMachine(): Device {
        return withTokenRefresh {
            try {
                daIotConnect.serviceClient.userDevices.await().first()
            } catch (ex: NoSuchElementException) {
                throw MachineNotConnectedException()
            }
        }
    }

    /**
     * Reads the full device state on every call only to return the host version.
     * getNcpFirmwareVersion does the same for the NCP version.
     */
    override suspend fun getHostFirmwareVersion(): String {
        val machine = getCurrentlyConnectedMachine()
        return withTokenRefresh {
            val deviceState = daIotConnect.remoteClient.getDeviceState(machine as RemoteControllableDevice).await()
            deviceState.reported.hostFirmwareVersion
        }
    }

    /**
     * Reads the Status port once and returns its SesOwnId property, the id of the last brew, as text
     * ("null" when the machine reports none). A failed read goes through the refresh-and-retry path.
     */
    override suspend fun getLatestBrewIdFromTheMachine(): String {
        val machine = getCurrentlyConnectedMachine()
        return withTokenRefresh {
            daIotConnect.remoteClient.observePort(
                machine,
                PortInfo(portName = STATUS_PORT, direction = Direction.READ)
            ).awaitFirst().properties[SES_OWN_ID_PROPERTY].toString()
        }
    }

    /**
     * Returns -1L when the machine is not CONNECTED or the port read fails. Otherwise returns the
     * raw renrovex property, which may be null if it is absent.
     */
    override suspend fun getMachineDescalingStatus(): Any? {
        // The machine is resolved before the connection check, so a missing machine throws a
        // MachineError instead of yielding -1L. getConnectionStatus then lists the devices and
        // reads the state a second time.
        val machine = getCurrentlyConnectedMachine()
        if (getConnectionStatus() == ConnectionStatus.CONNECTED) {
            return try {
                daIotConnect.remoteClient.observePort(
                    machine,
                    PortInfo(portName = STATUS_PORT, direction = Direction.READ)
                ).awaitFirst().properties[RENROVEX]
            } catch (ex: Exception) {
                -1L
            }
        } else {
            return -1L
        }
    }

    override suspend fun getNcpFirmwareVersion(): String {
        val machine = getCurrentlyConnectedMachine()
        return withTokenRefresh {
            val deviceState = daIotConnect.remoteClient.getDeviceState(machine as RemoteControllableDevice).await()
            deviceState.reported.ncpFirmwareVersion
        }
    }

    /**
     * Queries by the raw id value and returns the schedule list as the service answers it.
     */
    override suspend fun getScheduledDrinks(): List<DeviceTaskSchedule> {
        val machine = getCurrentlyConnectedMachine()
        val machineId = machine.id
        return withTokenRefresh {
            daIotConnect.serviceClient.getDeviceTaskSchedules(machineId.value).await()
        }
    }

    /**
     * The flow is cold: the device lookup runs again on each collection, and a lookup failure
     * reaches the collector as a MachineError.
     */
    override fun observeBrewingButtonSettings(): Flow<Port> = flow {
        val machine = getCurrentlyConnectedMachine()
        emitAll(
            daIotConnect.remoteClient
                .observePort(
                    machine,
                    PortInfo(portName = READ_BREWING_BUTTONS_RECIPE_PORT, direction = Direction.READ),
                ).asFlow(),
        )
    }

    /**
     * Lists devices without a token refresh. A listing failure emits UNKNOWN_ERROR once and ends
     * the flow, and an empty list emits NOT_CONNECTED once and ends it.
     */
    override fun observeConnectionStatus(): Flow<ConnectionStatus> = flow {
        val userDevices = try {
            daIotConnect.serviceClient.userDevices.await()
        } catch (ex: Exception) {
            emit(ConnectionStatus.UNKNOWN_ERROR)
            return@flow
        }
        if (userDevices.isEmpty()) {
            emit(ConnectionStatus.NOT_CONNECTED)
        } else {
            // Only the first device is followed. Each state update is mapped with the same rule as
            // getConnectionStatus and logs the firmware versions again. Errors from the state
            // stream reach the collector unmapped.
            daIotConnect.remoteClient
                .observeDeviceState(device = userDevices.first() as RemoteControllableDevice)
                .asFlow()
                .let { flow ->
                    emitAll(
                        flow.map { deviceState ->
                            logMachineFirmwareVersions(
                                deviceState.reported.hostFirmwareVersion,
                                deviceState.reported.ncpFirmwareVersion,
                            )
                            if (deviceState.reported.isConnected && deviceState.reported.powerOn &&
                                deviceState.reported.productState != ProductState.ERROR
                            ) {
                                checkOtaStateAndReturnAppropriateConnectionStatus(deviceState)
                            } else {
                                ConnectionStatus.NO_WIFI
                            }
                        },
                    )
                }
        }
    }

    /**
     * The caller supplies the device, so no lookup or token refresh happens here. The try wraps
     * only the building of the flow, and errors raised during collection reach the collector as
     * the stream raised them.
     */
    override fun observeMachineStatus(machine: Device): Flow<Port> = try {
        daIotConnect.remoteClient.observePort(
            machine,
            PortInfo(portName = STATUS_PORT, direction = Direction.READ),
        ).asFlow()
    } catch (e: Exception) {
        throw e.resolveMachineException()
    }

    /**
     * Writes the recipe to the RECIPE port under the button key, so it is stored on the machine
     * button instead of being brewed.
     */
    override suspend fun saveBrewingButtonSettings(request: BrewCoffeeRequest) {
        val machine = getCurrentlyConnectedMachine()
        withTokenRefresh {
            // Writes to the RECIPE port, while observeBrewingButtonSettings reads button settings
            // from the RD_RECIPE port.
            daIotConnect.remoteClient.setPort(
                machine,
                PortInfo(portName = BREWING_BUTTONS_RECIPE_KEY, direction = Direction.WRITE),
                mapOf(BUTTON_KEY to request.recipe),
            ).await()
        }
    }

    /**
     * If several schedules in the answer share the shortId, last picks the final one. The returned
     * string is the raw id value.
     */
    override suspend fun scheduleDrink(request: ScheduleDrinkRequest): String {
        val machine = getCurrentlyConnectedMachine()
        val machineId = machine.id
        return withTokenRefresh {
            // a COFFEE task whose command carries the recipe under the brew key; the answer lists the
            // device's schedules, the new one last under its name
            daIotConnect.serviceClient.createDeviceTaskSchedule(
                DeviceTaskScheduleParams(
                    name = request.shortId,
                    configuration = request.configuration,
                    scheduledTime = request.scheduledDateTime,
                    command = mapOf(RECIPE_KEY to request.recipe),
                    deviceId = machineId,
                    portName = BREWING_PORT,
                )
            ).await().last { it.taskSchedule.name == request.shortId }.taskSchedule.id.value
        }
    }

    /**
     * The write runs without a token refresh, so any failure maps directly to a MachineError.
     */
    override suspend fun sendControlCommand(commandCode: Long) {
        val machine = getCurrentlyConnectedMachine()
        try {
            daIotConnect.remoteClient.setPort(
                device = machine,
                portInfo = PortInfo(portName = CONTROL_PORT, direction = Direction.WRITE),
                properties = mapOf(CTRL_CMD_PROPERTY to commandCode),
            ).await()
        } catch (ex: Exception) {
            throw ex.resolveMachineException()
        }
    }

    /**
     * Passes FORCE as the delete option, using the id value of the first listed device.
     */
    override suspend fun unpairTheMachine() {
        val machine = getCurrentlyConnectedMachine()
        withTokenRefresh {
            daIotConnect.serviceClient.deleteDevice(machine.id.value, DeviceDeleteOption.FORCE).await()
        }
    }

    override suspend fun updateScheduledDrink(request: UpdateSheduledDrinkRequest) {
        val machine = getCurrentlyConnectedMachine()
        val machineId = machine.id
        withTokenRefresh {
            daIotConnect.serviceClient
                .updateDeviceTaskSchedule(DeviceTaskSchedule(request.taskSchedule, machineId))
                .await()
        }
    }

    /**
     * Runs block. On any failure it renews the session and runs block once more with retried=true,
     * so recursion goes at most one level deep. Only the second failure is mapped and thrown, and
     * the first exception is dropped. Example: a first call fails with 401 and the retry times
     * out, so the caller sees MachineError.Timeout.
     */
    private suspend fun <T> withTokenRefresh(
        retried: Boolean = false,
        block: suspend () -> T,
    ): T {
        return try {
            block()
        } catch (ex: Exception) {
            // Cancellation surfaces as a CancellationException, which catch (Exception) also
            // catches. ensureActive rethrows it, so a cancelled call is not turned into a retry or
            // a MachineError.
            coroutineContext.ensureActive()

            when (retried) {
                true -> throw ex.resolveMachineException()
                false -> {
                    // The refresh suspends the calling coroutine and is cancelled together with
                    // it.
                    refreshAuthToken()
                    withTokenRefresh(retried = true, block = block)
                }
            }
        }
    }

    /**
     * Like withTokenRefresh, but renews only for failures that isUnauthorized accepts. For
     * example, a 500 PlatformHTTPRequestException is mapped to MachineError.BadRequest at once,
     * while a 403 triggers one renewal and retry.
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun <T> withTokenRefreshIfUnauthorized(
        retried: Boolean = false,
        block: suspend () -> T,
    ): T = try {
        block()
    } catch (ex: Exception) {
        currentCoroutineContext().ensureActive()

        when (!retried && ex.isUnauthorized()) {
            true -> {
                refreshAuthToken()
                withTokenRefreshIfUnauthorized(retried = true, block = block)
            }

            false -> {
                throw ex.resolveMachineException()
            }
        }
    }

    /**
     * Renews the session's tokens, then signs in to the IoT cloud again; a failed sign-in is ignored.
     */
    private suspend fun refreshAuthToken() {
        // Only the sign-in is guarded. An exception from ensureLoggedIn propagates out of the
        // calling retry wrapper as it is, without mapping.
        sessionManager.ensureLoggedIn()
        try {
            loginToFusionUseCase.signIn()
        } catch (e: Exception) {
        }
    }

    /**
     * Any of the four download or validation states reports UPDATE_IN_PROGRESS. Every other OTA
     * state counts as CONNECTED.
     */
    private fun checkOtaStateAndReturnAppropriateConnectionStatus(state: DeviceState) =
        when (state.reported.ota) {
            OsState.HOST_DOWNLOAD_IN_PROGRESS,
            OsState.NCP_DOWNLOAD_IN_PROGRESS,
            OsState.OTA_STATE_HOST_VALIDATING,
            OsState.OTA_STATE_NCP_VALIDATING,
            -> ConnectionStatus.UPDATE_IN_PROGRESS

            else -> ConnectionStatus.CONNECTED
        }

    /**
     * Counts HTTP 401 and 403 as authorization failures, and also a missing configuration, which
     * has no status code.
     */
    private fun Exception.isUnauthorized(): Boolean = when (this) {
        is PlatformHTTPRequestException -> statusCode in arrayOf(401, 403)
        is DaNoConfigurationException -> true
        else -> false
    }

    /**
     * Called on every state read, so the two user properties hold the most recently read versions.
     */
    private fun logMachineFirmwareVersions(hostFirmwareVersion: String, ncpFirmwareVersion: String) {
        analyticsSource.setUserProperty(
            propertyName = "host_firmware_version",
            propertyValue = hostFirmwareVersion,
        )
        analyticsSource.setUserProperty(
            propertyName = "ncp_firmware_version",
            propertyValue = ncpFirmwareVersion,
        )
    }

    /**
     * Translates library failures into the app's MachineError types. Anything not listed, such as
     * a failed cast or a missing list element, becomes Unknown.
     */
    private fun Exception.resolveMachineException(): Exception = when (this) {
        is MachineNotConnectedException -> MachineError.NotConnected()
        is PlatformHTTPRequestException -> MachineError.BadRequest()
        is TimeoutException -> MachineError.Timeout()
        is ServiceUnavailableException -> MachineError.CloudConnection()
        is NcpException -> MachineError.Internal()
        is DaNoConfigurationException -> MachineError.Unauthorized()
        else -> MachineError.Unknown()
    }

    /**
     * Port names and property keys on the machine's ports. BREWING_BUTTONS_RECIPE_KEY serves as a
     * port name for button writes, and RECIPE_KEY as the property key inside brew and schedule
     * commands.
     */
    companion object {
        private const val BREWING_PORT = "COFFEE"
        private const val CONTROL_PORT = "Control"
        private const val READ_BREWING_BUTTONS_RECIPE_PORT = "RD_RECIPE"
        private const val STATUS_PORT = "Status"
        private const val RENROVEX = "renrovex"
        private const val BREWING_BUTTONS_RECIPE_KEY = "RECIPE"
        private const val RECIPE_KEY = "recip"
        private const val BUTTON_KEY = "button"
        private const val CTRL_CMD_PROPERTY = "CtrlCmd"
        private const val SES_OWN_ID_PROPERTY = "SesOwnId"
        private const val STOP_CMD_CODE = 0x0L
    }
}
