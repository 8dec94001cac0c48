package com.taltevio.jde.samba.ui.screens.settings.ralvitec

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ralvitec.ui.HelpItemType
import app.ralvitec.ui.RalviTecHelpActionCell
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.cleanyourmachine.CleanYourMachineFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.contactsupport.ContactSupportFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** E1, E11, E13: the machine settings activity opens on its list; a help cell's event opens its screen through the graph. */
@RunWith(RobolectricTestRunner::class)
class RalviTecScreensTest {
    private val activity = Robolectric.buildActivity(RalviTecActivity::class.java).setup().get()
    private val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment

    private fun current(): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun open(action: HelpItemType): Fragment {
        (current() as RalviTecFragment).viewModel.onAnyEvent(RalviTecHelpActionCell(0, 0, true, action))
        return current()
    }

    @Test
    fun cleanYourMachineShowsItsThreeSteps() {
        val clean = open(HelpItemType.CLEAN_YOUR_MACHINE) as CleanYourMachineFragment
        assertEquals(R.id.cleanYourMachineFragment, host.navController.currentDestination?.id)
        assertEquals(3, clean.requireView().findViewById<ViewGroup>(R.id.instructionStepsContainer).childCount)
    }

    @Test
    fun contactSupportListsItsTwoWaysToReachSupport() {
        val support = open(HelpItemType.CONTACT_SUPPORT) as ContactSupportFragment
        val cells = support.requireView().findViewById<ViewGroup>(R.id.actionCellsGroup)
        repeat(200) { if (cells.childCount == 0) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(2, cells.childCount)
    }
}
