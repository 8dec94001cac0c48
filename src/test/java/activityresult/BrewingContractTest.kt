/*
 * Checks BrewingContract from both ends under Robolectric. The intent it builds must carry the
 * same BrewingArgs, read back through BrewingProgressFragmentArgs. BrewingActivity then runs on
 * that intent until it finishes, and parseResult must turn the activity's result code and result
 * intent into a MACHINE_ERROR error. Before any of this, the brew-safety-seen flag is stored
 * through the user repository taken from the app's generated component.
 */
package activityresult

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.brewing.progress.BrewingProgressFragmentArgs
import app.di.factory.AppComponent2
import app.household.sync.RefreshUseCase
import app.household.sync.SetBrewSafetySeen
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingActivity
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingArgs
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingErrorType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A drink screen's brew through the contract: the flow gets the drink's arguments and its error comes back to the caller. */
@RunWith(RobolectricTestRunner::class)
class BrewingContractTest {
    private val app = ApplicationProvider.getApplicationContext<SambaApp>()

    @Test
    fun theBrewingFlowGetsTheDrinkAndHandsBackItsError() {
        // runBlocking waits until the suspend call has stored the safety flag, so the flag is
        // already set when the activity starts.
        runBlocking { SetBrewSafetySeen(RefreshUseCase((app.generatedComponent() as AppComponent2).userRepository()), true)() }
        val contract = BrewingContract()
        val args = BrewingArgs("drink-1", null, 180)
        val intent = contract.createIntent(app, args)
        assertEquals(args, BrewingProgressFragmentArgs.fromBundle(intent.extras!!).brewingArgs)

        val activity = Robolectric.buildActivity(BrewingActivity::class.java, intent).setup().get()
        // Polls at most 3000 times, each a 10 ms sleep plus one idle of the main looper, so the
        // wait is bounded at about 30 seconds. Once the activity is finishing, the remaining
        // rounds do nothing.
        repeat(3000) { if (!activity.isFinishing) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }

        // parseResult reads the result code and intent that the finished activity set. error!!
        // fails the test with a NullPointerException if no error comes back.
        val error = contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        assertEquals(BrewingErrorType.MACHINE_ERROR, error!!.type)
    }
}
