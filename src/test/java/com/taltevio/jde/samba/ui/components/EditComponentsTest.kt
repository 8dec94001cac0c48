/*
 * Robolectric tests that create editor and card views in the app theme, act on their child views
 * the way a user would (moving a slider, typing, tapping), and check what each view reports or
 * shows. The listeners are registered before the interaction and copy each reported value into a
 * local var, and the assertions read that var afterwards.
 */
package com.taltevio.jde.samba.ui.components

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputLayout
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drink editor's slider and name field report what the user picks or types; the drink cards follow taps and state. */
@RunWith(RobolectricTestRunner::class)
class EditComponentsTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Samba)

    @Test
    fun aTemperatureSliderPicksTheTemperatureOfItsLevelShowsItsLabelAndReportsIt() {
        val view = TemperatureEditView(context)
        var picked: DrinkTemperature? = null
        view.setOnValueChangedListener { picked = it }

        // Setting the slider's value in code fires its change listener just as a drag would; level
        // 4 is expected to report HOT and to set the label to that temperature's string.
        view.findViewById<Slider>(R.id.temperatureSlider).value = 4f
        assertEquals(DrinkTemperature.HOT, picked)
        assertEquals(context.getString(R.string.drinks_temperature_hot),
            view.findViewById<TextView>(R.id.temperatureLabel).text.toString())
    }

    @Test
    fun aTextInputReportsTheTypedTextAndABlankErrorClearsTheError() {
        val input = TextInputView(context)
        var typed: String? = null
        input.textChangedListener = { typed = it }
        val layout = input.findViewById<TextInputLayout>(R.id.inputLayout)

        // setText on the inner EditText fires its text watcher, which passes the whole new text on
        // to textChangedListener.
        input.findViewById<EditText>(R.id.inputField).setText("Morning cup")
        assertEquals("Morning cup", typed)
        input.setError("Too long")
        assertEquals("Too long", layout.error)
        // A message of only whitespace counts as blank, so setError clears the layout's error to
        // null instead of showing the spaces.
        input.setError("  ")
        assertNull(layout.error)
    }

    @Test
    fun aDisabledStandardDrinkCardDisablesItsArrowImageAndLabel() {
        val card = StandardDrinkCardView(context)
        // Disabling the card carries down to its arrow, image and label children, and each one is
        // checked separately.
        card.isEnabled = false

        listOf(R.id.arrow, R.id.image, R.id.label).forEach { assertFalse(card.findViewById<View>(it).isEnabled) }
    }

    @Test
    fun aFlavourProfileCardRunsItsActionOnATapOnTheCardOrItsButton() {
        val card = FlavourProfileCardView(context)
        var taps = 0
        card.setOnViewClickListener { taps++ }

        // A click on the card and a click on its details button each run the same listener once,
        // so the count reaches 2.
        card.performClick()
        card.findViewById<MaterialButton>(R.id.viewDetailsButton).performClick()
        assertEquals(2, taps)
    }
}
