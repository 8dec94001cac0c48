/*
 * Checks that tooltip tours keep separate seen flags in one preference store. A reader and a
 * writer reach the same DrinkSizeRepository through different wrappers, so a write made by one is
 * visible to the other. A second tour's reader over that repository shows the flags do not leak
 * between tours.
 */
package app.tooltips

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.drinks.DrinkSizeRepository
import app.prefs.CampaignPrefsStore
import app.session.ConnectSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.PrefsHolder

/** E3/D2: a tooltip tour shows until its end marks it seen; each tour keeps its own flag. */
@RunWith(RobolectricTestRunner::class)
class TooltipsSeenTest {
    private val prefs = CampaignPrefsStore(ApplicationProvider.getApplicationContext<Application>()
        .getSharedPreferences("tooltips", Context.MODE_PRIVATE))
    private val tooltips = DrinkSizeRepository(PrefsHolder(prefs, 0))

    @Test
    fun endingTheDrinkDetailsTourMarksOnlyThatTourSeen() = runBlocking {
        // The reader gets the repository through a ConnectSession whose client is set after
        // construction.
        val reader = CyleLioTooltipsSeenReader(ConnectSession(null).apply { client = tooltips })
        assertFalse(reader())
        CyleLioTooltipsSeenWriter(WrappedValue(tooltips), true)()
        assertTrue(reader())
        // Same repository, another tour: its flag is still unset after the drink details tour was
        // marked.
        assertFalse(DashboardTooltipsSeenReader(WrappedValue(tooltips))())
    }
}
