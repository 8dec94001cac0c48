package app.ralvitec.ui

import app.brew4.getFirmwareVersions
import com.jdecoffee.lorbarista.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills the view model with settings content once, bracketed by the loading state's start and end.
 */
internal class RalviTecLoader(private val viewModel: RalviTecViewModel) {

    suspend fun load() {
        viewModel.clearScreenState()
        // The repository call runs on the IO dispatcher so the calling dispatcher is not blocked
        // while it fetches.
        val rawFirmware = withContext(Dispatchers.IO) { viewModel.machineStatusRepository.getFirmwareVersions() }
        // tier decides whether descaling is offered: the host firmware version is at least 1.1.4; it compares the host firmware version against
        // "1.1.4".
        val tier = rawFirmware.hostVersion.split('.').map { it.toIntOrNull() ?: 0 }.zip(listOf(1, 1, 4))
            .firstOrNull { (part, minimum) -> part != minimum }.let { it == null || it.first > it.second }

        val generalItems = if (tier) {
            listOf(
                RalviTecGeneralSettingsActionCell(
                    R.string.settings_machine_settings_renrovex,
                    R.drawable.ic_renrovex,
                    true,
                    MachineActionType.RENROVEX,
                ),
                RalviTecGeneralSettingsActionCell(
                    R.string.settings_machine_settings_wifi_reset,
                    R.drawable.ic_wifi,
                    true,
                    MachineActionType.WIFI_RESET,
                ),
                RalviTecGeneralSettingsActionCell(
                    R.string.settings_machine_settings_unpair_the_machine,
                    R.drawable.ic_unpair_machine,
                    false,
                    MachineActionType.UNPAIR_THE_MACHINE,
                ),
            )
        } else {
            // Same list as the other branch with RENROVEX removed, so the remaining order stays
            // wifi reset, then unpair.
            listOf(
                RalviTecGeneralSettingsActionCell(
                    R.string.settings_machine_settings_renrovex,
                    R.drawable.ic_renrovex,
                    true,
                    MachineActionType.RENROVEX,
                ),
                RalviTecGeneralSettingsActionCell(
                    R.string.settings_machine_settings_wifi_reset,
                    R.drawable.ic_wifi,
                    true,
                    MachineActionType.WIFI_RESET,
                ),
                RalviTecGeneralSettingsActionCell(
                    R.string.settings_machine_settings_unpair_the_machine,
                    R.drawable.ic_unpair_machine,
                    false,
                    MachineActionType.UNPAIR_THE_MACHINE,
                ),
            ).filter { cell ->
                cell.action != MachineActionType.RENROVEX
            }
        }

        // Content is set before finishLoading so the loading state never ends while the content is
        // still absent.
        viewModel.setErrorMessage(RalviTecContent(generalItems, rawFirmware))
        viewModel.resetScreenState()
        // Runs after the first content is shown; an exception above skips finishLoading and this
        // call.
        viewModel.loadRalviTec()
    }
}
