/*
 * Exercises RalviTecActivity on its own, without sign-in or a machine, by sending events and
 * content straight to the fragment's view model. Each test instance builds the activity and finds
 * its NavHostFragment when fields are initialized. current() drains the main looper and then
 * returns the graph's primary fragment, so it is called after every action that navigates or
 * re-renders. open() pushes a help cell event and returns the destination it navigated to.
 */
package com.taltevio.jde.samba.ui.screens.settings.ralvitec

import android.content.ClipboardManager
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import android.view.View
import app.device3.DescalingStatus
import app.device3.MachineFirmwareVersions
import app.ralvitec.ui.HelpItemType
import app.ralvitec.ui.MachineActionType
import app.ralvitec.ui.RalviTecContent
import app.ralvitec.ui.RalviTecGeneralSettingsActionCell
import app.ralvitec.ui.RalviTecHelpActionCell
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.cleanyourmachine.CleanYourMachineFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.contactsupport.ContactSupportFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.maintenancetips.MaintenanceTipsFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.warning.RenrovexWarningFragment
import standin.ComposeTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** E1, E11, E12, E13, E10's warning: the machine settings activity opens on its list; a help cell's event opens its screen through the graph. */
@RunWith(RobolectricTestRunner::class)
class RalviTecScreensTest {
    /**
     * Built when the test instance is created, so every test starts on a new activity showing the
     * machine settings list.
     */
    private val activity = Robolectric.buildActivity(RalviTecActivity::class.java).setup().get()
    private val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment

    /**
     * Idling first lets pending navigation and rendering finish, so the fragment returned is the
     * one the last action produced.
     */
    private fun current(): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        // !! throws if the graph has no primary fragment yet.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * The cell is built in code with zero resource ids; only its HelpItemType decides which screen
     * the event opens.
     */
    private fun open(action: HelpItemType): Fragment {
        (current() as RalviTecFragment).viewModel.onAnyEvent(RalviTecHelpActionCell(0, 0, true, action))
        return current()
    }

    @Test
    fun cleanYourMachineShowsItsThreeSteps() {
        val clean = open(HelpItemType.CLEAN_YOUR_MACHINE) as CleanYourMachineFragment
        // The nav controller's current destination confirms the screen was reached through the
        // graph.
        assertEquals(R.id.cleanYourMachineFragment, host.navController.currentDestination?.id)
        assertEquals(3, clean.requireView().findViewById<ViewGroup>(R.id.instructionStepsContainer).childCount)
    }

    @Test
    fun contactSupportListsItsTwoWaysToReachSupportAndTheLinkCellCopiesTheLink() {
        val support = open(HelpItemType.CONTACT_SUPPORT) as ContactSupportFragment
        val cells = support.requireView().findViewById<ViewGroup>(R.id.actionCellsGroup)
        // Polls at most 3000 times, sleeping 10 ms and idling only while the group is empty, about
        // 30 seconds in all; once cells appear, the remaining rounds do nothing.
        repeat(3000) { if (cells.childCount == 0) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(2, cells.childCount)
        // Tapping the link cell (ActionInvoker's contact-support kind) copies the support link.
        cells.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        // primaryClip!! fails the test if the click put nothing on the clipboard.
        assertEquals(activity.getString(R.string.machine_settings_contact_support_link), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun theListShowsTheCellsVersionsAndADescalingBannerOnlyWhenNeededAndACellOpensItsScreen() {
        val settings = current() as RalviTecFragment
        val unpair = RalviTecGeneralSettingsActionCell(R.string.settings_machine_settings_unpair_the_machine, R.drawable.ic_unpair_machine, false, MachineActionType.UNPAIR_THE_MACHINE)
        // The content holds a single unpair cell and the firmware versions; the first version is
        // the one expected in hostFirmwareVersion.
        val content = RalviTecContent(listOf(unpair), MachineFirmwareVersions("1.1.4", "3.0.2"))
        // setErrorMessage is the path used here to push content into the view model. A copy with
        // DESCALING_NEEDED should make the banner visible.
        settings.viewModel.setErrorMessage(content.copy(renrovexStatus = DescalingStatus.DESCALING_NEEDED))
        current()
        val binding = settings.binding
        // The help section has three cells even though the content lists only the unpair cell,
        // while the general section mirrors the content's single cell.
        assertEquals(3, binding.helpSectionActionCellsGroup.childCount)
        assertEquals(1, binding.generalSettingsSectionActionCellsGroup.childCount)
        assertEquals("1.1.4", binding.hostFirmwareVersion.text.toString())
        assertEquals(View.VISIBLE, binding.firmwareVersionsGroup.visibility)
        assertEquals(View.VISIBLE, (binding.banner.content as View).visibility)
        // Pushing the same content without DESCALING_NEEDED hides the banner, which is the "only
        // when needed" half of the check.
        settings.viewModel.setErrorMessage(content)
        current()
        assertEquals(3, binding.helpSectionActionCellsGroup.childCount)
        assertEquals(View.GONE, (binding.banner.content as View).visibility)
        binding.helpSectionActionCellsGroup.getChildAt(0).performClick()
        assertTrue(current() is CleanYourMachineFragment)
    }

    @Test
    fun theDescalingCellOpensTheWarningWhoseConfirmClosesMachineSettings() {
        // A general settings cell with zero ids; its RENROVEX action is what routes the event to
        // the warning screen.
        val cell = RalviTecGeneralSettingsActionCell(0, 0, false, MachineActionType.RENROVEX)
        (current() as RalviTecFragment).viewModel.onAnyEvent(cell)
        val warning = current() as RenrovexWarningFragment
        assertEquals(R.id.renrovexWarningFragment, host.navController.currentDestination?.id)
        warning.requireView().findViewById<View>(R.id.confirmButton).performClick()
        // Confirming the warning finishes the whole activity instead of popping back to the list.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun maintenanceTipsShowTheirHeadingAndTipsAndBackReturnsToTheSettings() {
        // The Compose UI dispatcher is reset before the Compose-based tips screen opens.
        standin.resetComposeUiDispatcher()
        val tips = open(HelpItemType.MAINTENANCE_TIPS) as MaintenanceTipsFragment
        assertEquals(R.id.maintenanceTipsFragment, host.navController.currentDestination?.id)
        val first = activity.getString(R.string.settings_machine_settings_maintanance_tips_description_1)
        // The tips render asynchronously, so the test waits for the first tip's text before
        // reading all texts.
        assertTrue(ComposeTexts.waitFor({ tips.view }, first))
        val texts = ComposeTexts.texts(tips.requireView())
        // The collected texts are the failure message, so a missing heading shows what was
        // actually rendered.
        assertTrue(texts.toString(), activity.getString(R.string.settings_machine_settings_maintenance_tips) in texts)

        // The back control is found by its label and clicked through Compose.
        ComposeTexts.click(tips.requireView(), activity.getString(R.string.intro_back))
        val now = current()
        // The message prints the current fragment, whether the activity is finishing, and the
        // current destination, to show where back led if it did not return to the list.
        assertTrue("$now ${activity.isFinishing} ${host.navController.currentDestination}", now is RalviTecFragment)
    }
}
