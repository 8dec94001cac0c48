/*
 * Fronts a coffee machine through injected services: each suspend method makes one service call
 * and converts between domain types and raw values. Brewing and saving brewing-button settings
 * share one recipe-to-Base64 encoding. Descaling, flushing and drink-size changes all write a Long
 * through drinkSizeService.
 */
package app.connection

import android.util.Base64
import app.brewer.ApiService
import app.brewer.BrewerService
import app.brewer.SettingService
import app.renrovex.RenrovexPhaseService
import app.device3.DescalingStatus
import app.device3.MachineFirmwareVersions
import app.session.ConnectSession
import app.status.ConnectionStatusMapper
import com.taltevio.jde.samba.data.remote.iot.models.BrewCoffeeRequest
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.recipe.converters.BrewCommandConverter
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import com.philips.cl.daconnect.device_control.model.remote.port.Port

class CoffeeMachineRepository(
    val coffeeBrewer: BrewerService,
    private val drinkBrewer: BrewerService,
    private val settingsReader: ApiService,
    val settingsWriter: ApiService,
    private val hostFirmwareService: SettingService,
    private val ncpFirmwareService: ApiService,
    private val steamBrewer: BrewerService,
    val descalingService: SettingService,
    private val steamSettingsService: BrewerService,
    val rinseService: BrewerService,
    val flushService: SettingService,
    private val connectionService: ApiService,
    private val drinkSizeSetter: SettingService,
    private val drinkSizeService: SettingService,
    val machineService: ApiService,
    private val machineStatusService: ConnectionStatusMapper,
    val portService: ConnectionStatusMapper,
    val connectionStatusService: ConnectionStatusMapper,
    statusMapper2: ConnectionStatusMapper,
    private val settingsStore: BrewCommandConverter,
    private val renrovexPhaseService: RenrovexPhaseService,
    phaseService2: RenrovexPhaseService
) {
    /**
     * The recipe's brew command goes to the machine as its id and its message, Base64-encoded;
     * flag 3 (NO_PADDING and NO_WRAP) leaves no trailing '=' and no line breaks.
     */
    private suspend fun encodeBrewRequest(s: ConnectSession) = settingsStore.toBrewCommand(s.recipe).let { command ->
        BrewCoffeeRequest(command.brewId, Base64.encodeToString(command.recipe.toByteArray(), 3))
    }

    /**
     * Sends the session's encoded recipe through drinkBrewer and returns the call's result
     * unchanged.
     */
    suspend fun brewCoffee(s: ConnectSession) = drinkBrewer.api.brew(encodeBrewRequest(s))
    /**
     * A reading of 0 maps to DESCALING_NEEDED and -1 to NO_DESCALING_DATA_AVAILABLE. Any other
     * value, such as 5, counts as NO_DESCALING_NEEDED.
     */
    suspend fun getDescalingStatus() = when (drinkSizeSetter.api.getMachineDescalingStatus()) {
        0L -> DescalingStatus.DESCALING_NEEDED
        -1L -> DescalingStatus.NO_DESCALING_DATA_AVAILABLE
        else -> DescalingStatus.NO_DESCALING_NEEDED
    }
    /**
     * The raw status is cast to Port before mapping, so a result of any other type throws
     * ClassCastException.
     */
    suspend fun getCurrentMachineStatus() = portService.mapPort(machineService.api.getCurrentMachineStatus() as Port)
    /**
     * Host and NCP versions come from two separate services, and each is cast to String, so a
     * non-String result throws.
     */
    suspend fun getFirmwareVersions() = MachineFirmwareVersions(hostFirmwareService.api.getHostFirmwareVersion() as String, ncpFirmwareService.api.getNcpFirmwareVersion() as String)
    suspend fun getConnectionStatus() = connectionStatusService.mapStatus(steamBrewer.api.getConnectionStatus())
    /**
     * RISTRETTO writes 6, ESPRESSO writes 7, and every other size falls back to 8.
     */
    suspend fun setDrinkSize(drinkSize: DrinkSize) {
        drinkSizeService.set(when (drinkSize) {
            DrinkSize.RISTRETTO -> 6L
            DrinkSize.ESPRESSO -> 7L
            else -> 8L
        })
    }
    /**
     * Uses the same encoding as brewCoffee, so the saved button settings carry the same id and
     * Base64 payload a brew would send.
     */
    suspend fun saveBrewingButtonSettings(s: ConnectSession) {
        steamSettingsService.api.saveBrewingButtonSettings(encodeBrewRequest(s))
    }
    /**
     * The phase is turned into a status value and written through the same setter as drink sizes;
     * startFlushing differs only in the phase.
     */
    suspend fun startDescaling() {
        drinkSizeService.set(renrovexPhaseService.toStatus(RenrovexPhase.DESCALING))
    }
    suspend fun startFlushing() {
        drinkSizeService.set(renrovexPhaseService.toStatus(RenrovexPhase.FLUSHING))
    }
}
