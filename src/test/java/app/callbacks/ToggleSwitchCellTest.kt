/*
 * Builds a ToggleSwitchCell under the app theme, clicks its switch twice and checks that the
 * listener saw true then false, one value per change.
 */
package app.callbacks

import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.switchmaterial.SwitchMaterial
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.components.ToggleSwitchCell
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The toggle switch cell hands each change of its switch to the listener through CheckChangeListener. */
@RunWith(RobolectricTestRunner::class)
class ToggleSwitchCellTest {

    @Test
    fun eachSwitchChangeReachesTheListenerWithTheNewState() {
        val cell = ToggleSwitchCell(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Samba))
        val reported = mutableListOf<Boolean>()
        cell.setOnSwitchCheckedChangeListener { reported += it }
        // The switch is found by id inside the cell, so the clicks go through the same view the
        // cell listens to.
        val toggle = cell.findViewById<SwitchMaterial>(R.id.toggleSwitch)

        // The switch starts unchecked, so the first click reports true and the second false.
        toggle.performClick()
        toggle.performClick()

        assertEquals(listOf(true, false), reported)
    }
}
