/*
 * Robolectric tests for a checkbox cell, a group that builds action cells, and a generated result
 * binding, each created in the app theme. The cell tests click the views and read their state back
 * from both the view and its listener. The binding test also binds to an empty layout to check the
 * error message produced when a view is missing.
 */
package com.taltevio.jde.samba.ui.components

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import app.binding.FragmentAccountSettingsResultBinding
import com.google.android.material.checkbox.MaterialCheckBox
import com.jdecoffee.lorbarista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shared settings components and the account settings result binding (E2). */
@RunWith(RobolectricTestRunner::class)
class SettingsComponentsTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Samba)

    @Test
    fun aCheckBoxCellTogglesOnEachClickAndReportsTheNewState() {
        val cell = CheckBoxCell(context)
        val reported = mutableListOf<Boolean>()
        // Each change is added to the list, so the list records the reported states in order.
        cell.setOnCheckedChangeListener { reported += it }
        cell.label = "Newsletter"

        // A click on the whole cell, not on the inner checkbox, toggles the state, and the inner
        // MaterialCheckBox follows it.
        cell.performClick()
        assertTrue(cell.isChecked)
        assertTrue(cell.findViewById<MaterialCheckBox>(R.id.checkbox).isChecked)
        cell.performClick()
        assertFalse(cell.isChecked)
        // Two clicks give exactly two reports, true then false, so setting the label earlier
        // reported nothing.
        assertEquals(listOf(true, false), reported)
        assertEquals("Newsletter", cell.label)
    }

    @Test
    fun aMachineSettingsCellGroupAddsACellPerActionWithItsCaptionAndClick() {
        val group = RalviTecActionCellGroup(context)
        var clicks = 0
        // The caption resource and the last flag control the caption: this cell passes a string
        // and true, so its caption shows, while the next cell passes 0 and false, so its caption
        // view is hidden.
        val withCaption = group.addActionCell(
            R.string.settings_machine_settings_contact_support, R.drawable.ic_contact,
            R.string.machine_settings_contact_support_phone_number_label, { clicks++ }, true,
        )
        val withoutCaption = group.addActionCell(R.string.settings_machine_settings_renrovex, R.drawable.ic_contact, 0, {}, false)

        // Each addActionCell call adds exactly one child to the group.
        assertEquals(2, group.childCount)
        assertEquals("Contact support", withCaption.label)
        assertEquals("Call us", withCaption.caption)
        assertTrue(withCaption.findViewById<android.view.View>(R.id.caption).isVisible)
        assertFalse(withoutCaption.findViewById<android.view.View>(R.id.caption).isVisible)
        // Clicking the cell runs the action given for it exactly once.
        withCaption.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun theResultBindingFindsItsIllustrationAndButtonAndNamesAMissingView() {
        val binding = FragmentAccountSettingsResultBinding.inflate(LayoutInflater.from(context))
        binding.descriptiveIllustration.title = "Saved"
        assertEquals("Saved", binding.descriptiveIllustration.title)
        assertEquals(binding.root, binding.okButton.parent)

        // Binding a plain FrameLayout that lacks the layout's views throws a NullPointerException;
        // runCatching captures it so its message can be checked to end with the missing id.
        val error = runCatching { FragmentAccountSettingsResultBinding.bind(FrameLayout(context)) }.exceptionOrNull()
        assertTrue(error is NullPointerException && error.message!!.endsWith("id/descriptiveIllustration"))
    }
}
