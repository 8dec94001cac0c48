/*
 * Holds what the machine settings screen shows: general and help action cells, optional firmware
 * versions and a descaling status.
 */
package app.ralvitec.ui

import app.device3.DescalingStatus
import app.device3.MachineFirmwareVersions
import com.jdecoffee.lorbarista.R

data class RalviTecContent(
    val ralviTecGeneralSettingsActionCells: List<RalviTecGeneralSettingsActionCell>,
    val ralviTecHelpActionCells: List<RalviTecHelpActionCell>,
    val firmwareVersions: MachineFirmwareVersions?,
    val renrovexStatus: DescalingStatus,
) {
    /**
     * Convenience constructor for when only the general cells and firmware are known. It always
     * supplies the same three help cells, in the order clean machine, maintenance tips, contact
     * support, and sets the status to NO_DESCALING_NEEDED whatever firmware is passed.
     */
    constructor(
        generalSettingsActionCells: List<RalviTecGeneralSettingsActionCell>,
        firmwareVersions: MachineFirmwareVersions?,
    ) : this(
        ralviTecGeneralSettingsActionCells = generalSettingsActionCells,
        ralviTecHelpActionCells = listOf(
            RalviTecHelpActionCell(
                labelRes = R.string.settings_machine_settings_how_to_clean_your_machine,
                iconRes = R.drawable.ic_cleaning,
                action = HelpItemType.CLEAN_YOUR_MACHINE,
            ),
            RalviTecHelpActionCell(
                labelRes = R.string.settings_machine_settings_maintenance_tips,
                iconRes = R.drawable.ic_document,
                action = HelpItemType.MAINTENANCE_TIPS,
            ),
            RalviTecHelpActionCell(
                labelRes = R.string.settings_machine_settings_contact_support,
                iconRes = R.drawable.ic_contact,
                action = HelpItemType.CONTACT_SUPPORT,
            )
        ),
        firmwareVersions = firmwareVersions,
        renrovexStatus = DescalingStatus.NO_DESCALING_NEEDED,
    )
}
