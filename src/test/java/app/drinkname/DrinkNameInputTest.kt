/*
 * Drives NameInputViewModel through handleAction. errorMessageFlow holds a SaveContent saying
 * whether the current name can be saved, and saving sends SaveCustomDrink with the name on
 * eventFlow.
 */
package app.drinkname

import android.os.Looper
import drinkname.NameInputEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job E5, naming the custom drink: only a name that isn't blank can be saved, and saving hands it on. */
@RunWith(RobolectricTestRunner::class)
class DrinkNameInputTest {

    @Test
    fun blankNamesCannotBeSavedAndASavedNameIsHandedOn() {
        val viewModel = NameInputViewModel()
        assertEquals(SaveContent(false), viewModel.errorMessageFlow.value)

        // A name of only spaces counts as blank, so saving stays off.
        viewModel.handleAction(NameInputEvent.NameChanged("   "))
        assertEquals(SaveContent(false), viewModel.errorMessageFlow.value)
        // Saving a blank name is attempted. The first event read below must be the named save, so
        // this attempt is expected to send nothing.
        viewModel.handleAction(NameInputEvent.SaveName)

        viewModel.handleAction(NameInputEvent.NameChanged("Morning flat white"))
        assertEquals(SaveContent(true), viewModel.errorMessageFlow.value)
        viewModel.handleAction(NameInputEvent.SaveName)
        // Runs work posted to the main looper so the save event has been sent before eventFlow is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SaveCustomDrink("Morning flat white"), runBlocking { viewModel.eventFlow.first() })
    }
}
