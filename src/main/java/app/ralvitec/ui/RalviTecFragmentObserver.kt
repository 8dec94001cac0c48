/*
 * Connects the machine settings fragment to its view model. Kind 0 redraws both action cell
 * groups, the firmware versions and the renrovex banner from a RalviTecContent. Any other kind
 * turns a RalviTecEvent into navigation, the unpair dialog or a restart at the welcome screen.
 * Each instance works through the fragment's binding, viewModel and navigation controller.
 */
package app.ralvitec.ui

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import app.core.Callback
import app.core.Consumer
import app.device3.DescalingStatus
import androidx.navigation.fragment.findNavController
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.RalviTecFragment
import com.taltevio.jde.samba.ui.screens.welcome.WelcomeActivity
import com.jdecoffee.lorbarista.R

/**
 * Populates the screen from the machine settings state ([kind] 0) or handles a machine settings event
 * (any other [kind]).
 */
internal class RalviTecFragmentObserver(
    private val fragment: RalviTecFragment,
    private val kind: Int
) : Consumer, Callback {

    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 expects RalviTecContent and any other kind expects
            // RalviTecEvent; a wrong type throws ClassCastException.
            0 -> {
                val currentData = p1 as RalviTecContent

                fragment.apply {
                    binding.helpSectionActionCellsGroup.apply {
                        // Clearing first keeps repeated states from stacking duplicate cells, so
                        // every emitted state rebuilds the group from scratch.
                        removeAllViews()
                        currentData.ralviTecHelpActionCells.forEach {
                            // Cells get no caption (0), and a tap hands the cell itself back to
                            // viewModel.onAnyEvent, which maps its action to an event.
                            addActionCell(
                                labelRes = it.labelRes,
                                iconRes = it.iconRes,
                                captionRes = 0,
                                onClick = { viewModel.onAnyEvent(it) },
                                shouldApplyTint = it.shouldApplyTint
                            )
                        }
                    }

                    binding.generalSettingsSectionActionCellsGroup.apply {
                        removeAllViews()
                        currentData.ralviTecGeneralSettingsActionCells.forEach {
                            // These are built the same way as the help cells; here the cells'
                            // actions map to renrovex, Wi-Fi reset or unpair events.
                            addActionCell(
                                labelRes = it.labelRes,
                                iconRes = it.iconRes,
                                captionRes = 0,
                                onClick = { viewModel.onAnyEvent(it) },
                                shouldApplyTint = it.shouldApplyTint
                            )
                        }
                    }

                    // Null firmware versions leave the group as it was, and this code never hides
                    // the group again once it has been shown.
                    currentData.firmwareVersions?.let { firmwareVersions ->
                        binding.hostFirmwareVersion.text = firmwareVersions.hostVersion
                        binding.ncpFirmwareVersion.text = firmwareVersions.ncpVersion
                        binding.firmwareVersionsGroup.isVisible = true
                    }

                    (binding.banner.content as View).isVisible =
                        currentData.renrovexStatus == DescalingStatus.DESCALING_NEEDED
                }
            }
            else -> {
                val event = p1 as RalviTecEvent

                fragment.apply {
                    // Most actions navigate by destination id; unpair and support are handled on
                    // this screen.
                    when (event) {
                        is CleanMachineAction ->
                            findNavController().navigate(R.id.navigateToCleanYourMachineFragment)
                        is MaintenanceTipsAction ->
                            findNavController().navigate(R.id.navigateToMaintenanceTipsFragment)
                        is ContactSupportAction ->
                            findNavController().navigate(R.id.navigateToContactSupportFragment)
                        is FennoNixAction ->
                            findNavController().navigate(R.id.navigateToFennoNixFragment)
                        is UnpairAction -> {
                            // The title is passed as a resolved string, while the description and
                            // buttons are passed as resource ids; "unpair" unpairs, "cancel" only closes.
                            val title = getString(R.string.settings_machine_settings_unpair_the_machine)
                            showResourceDialog(
                                title,
                                R.string.machine_settings_unpair_the_machine_dialog_description,
                                false,
                                R.string.action_unpair,
                                R.string.action_cancel,
                                { viewModel.onUnpairConfirmed() }, null
                            )
                        }
                        is SupportAction -> {
                            // requireContext and requireActivity throw if the fragment is no
                            // longer attached.
                            val context = requireContext()
                            val intent = Intent(context, WelcomeActivity::class.java)
                            // NEW_TASK together with CLEAR_TASK empties the existing task, so the
                            // welcome screen is left alone on the back stack and Back cannot
                            // return here.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(intent)
                            // Finishing the current activity as well makes sure the settings
                            // screen is closed.
                            requireActivity().finish()
                        }
                        is RenrovexAction ->
                            findNavController().navigate(R.id.navigateToRenrovexWarning)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
