/*
 * Declares the contract for controlling a connected machine: one-shot suspend calls for commands,
 * brewing, firmware and status queries, drink scheduling and unpairing, plus non-suspending Flow
 * streams for status, connection and brewing-button updates. Any caller of observeMachineStatus
 * must pass a Device, which getCurrentlyConnectedMachine can provide.
 */
package com.taltevio.jde.samba.data.remote.iot

import com.taltevio.jde.samba.data.remote.iot.models.BrewCoffeeRequest
import com.taltevio.jde.samba.data.remote.iot.models.ConnectionStatus
import com.taltevio.jde.samba.data.remote.iot.models.DeleteSheduledDrinkRequest
import com.taltevio.jde.samba.data.remote.iot.models.ScheduleDrinkRequest
import com.taltevio.jde.samba.data.remote.iot.models.UpdateSheduledDrinkRequest
import com.philips.cl.daconnect.core.device.Device
import com.philips.cl.daconnect.device_control.model.remote.port.Port
import com.philips.cl.daconnect.iot.model.DeviceTaskSchedule
import kotlinx.coroutines.flow.Flow

interface MachineSource {

    suspend fun sendControlCommand(commandCode: Long)

    suspend fun brew(request: BrewCoffeeRequest): String

    suspend fun getCurrentMachineStatus(): Port

    suspend fun cancelMachineAction()

    suspend fun getHostFirmwareVersion(): String

    suspend fun getNcpFirmwareVersion(): String

    /**
     * The result is nullable and untyped, so callers must check for null and cast it themselves.
     */
    suspend fun getMachineDescalingStatus(): Any?

    suspend fun getLatestBrewIdFromTheMachine(): String

    suspend fun saveBrewingButtonSettings(request: BrewCoffeeRequest)

    suspend fun scheduleDrink(request: ScheduleDrinkRequest): String

    suspend fun deleteScheduledDrink(request: DeleteSheduledDrinkRequest)

    suspend fun updateScheduledDrink(request: UpdateSheduledDrinkRequest)

    /**
     * Schedules come back as the library's DeviceTaskSchedule model, not the request types used to
     * create them.
     */
    suspend fun getScheduledDrinks(): List<DeviceTaskSchedule>

    fun observeMachineStatus(machine: Device): Flow<Port>

    fun observeConnectionStatus(): Flow<ConnectionStatus>

    fun observeBrewingButtonSettings(): Flow<Port>

    /**
     * One-shot counterpart of observeConnectionStatus, for callers that need only the current
     * value.
     */
    suspend fun getConnectionStatus(): ConnectionStatus

    suspend fun unpairTheMachine()

    suspend fun getCurrentlyConnectedMachine(): Device
}
