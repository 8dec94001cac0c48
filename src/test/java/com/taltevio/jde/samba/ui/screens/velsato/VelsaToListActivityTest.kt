/*
 * Drives the custom drinks list screen under Robolectric. The test writes drinks into the app
 * graph's ProfileState and builds the activity. It then checks the list's item count, the intent
 * that a row tap starts, and the count again after the screen pauses and resumes. The screen and
 * the test share the one ProfileState that the graph's provider returns, so customSelection is set
 * before setup and again before the resume. The main looper is drained after each step, and the
 * checks only run once that has happened.
 */
package com.taltevio.jde.samba.ui.screens.velsato

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.factory.AppComponent2
import app.profile2.ProfileState
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.domain.shared.models.Image
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * E6: the custom drinks list shows the user's drinks from the graph's drink cache, a tapped drink opens
 * its details by its link, and the list is read again on each return to the screen.
 */
@RunWith(RobolectricTestRunner::class)
class VelsaToListActivityTest {
    /**
     * The two casts require the generated component to be AppComponent2 and its provider to hand
     * out a ProfileState; otherwise the test fails with a ClassCastException before any step runs.
     */
    private val profile = (ApplicationProvider.getApplicationContext<SambaApp>().generatedComponent() as AppComponent2)
        .profileStateProvider.get() as ProfileState

    /**
     * Only the id, the link and the name vary with the argument; for example, drink("other") gets
     * the link /recipes/other, which the tap check later expects in the intent.
     */
    private fun drink(name: String) =
        CustomDisplayDrink("s-$name", "/recipes/$name", name, DrinkSize.LUNGO, Image("", ""), 100, 140, 5, DrinkTemperature.STANDARD, false)

    /**
     * Fifty rounds of idling with 10 ms sleeps, about half a second in all, give work running off
     * the main thread time to post back to the main looper and run.
     */
    private fun idle() = repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    @Test
    fun aTappedDrinkOpensItsDetailsAndTheListIsReadAgainOnReturn() {
        profile.customSelection = listOf(drink("mine"), drink("other"))
        val controller = Robolectric.buildActivity(VelsaToListActivity::class.java).setup()
        idle()
        val list = controller.get().findViewById<RecyclerView>(R.id.velsaToList)
        assertEquals(2, list.adapter!!.itemCount)

        // A RecyclerView that was never measured and laid out has bound no view holders, so the
        // lookup would return null. Position 1 is the second drink, "other".
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(CyleLioActivity::class.java.name, intent.component!!.className)
        assertEquals("/recipes/other", intent.getStringExtra("drinkIdLink"))

        profile.customSelection = listOf(drink("mine"))
        // The pause and resume are what the test uses to make the screen read customSelection
        // again; the same adapter must then report one item.
        controller.pause().resume()
        idle()
        assertEquals(1, list.adapter!!.itemCount)
    }
}
