/*
 * Drives two view models of the machine set-up without any UI. It reads the get-started model's
 * initial state for its step messages, then fires NextStep and reads the action back from the
 * model's event flow. It then checks the plug-in model's content and its Continue action the same
 * way. After each action the main looper is idled, so work the model posts there has run before
 * the event flow is read.
 */
package app.galdemex

import android.os.Looper
import app.connect.getstarted.ConnectGetStartedEvent
import app.connect.getstarted.ConnectGetStartedState
import app.connect.getstarted.ConnectGetStartedViewModel
import com.jdecoffee.lorbarista.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job B1: get started shows its steps and goes on to plug-in; plug-in's Continue goes on to the set-up mode step. */
@RunWith(RobolectricTestRunner::class)
class MachineSetupStepsTest {

    @Test
    fun getStartedThenPlugInLeadToTheSetUpModeStep() {
        val getStarted = ConnectGetStartedViewModel()
        // The initial state is held on errorMessageFlow and cast to ConnectGetStartedState, so the
        // test fails with a cast error if the model starts in any other state.
        val steps = (getStarted.errorMessageFlow.value as ConnectGetStartedState).steps
        assertEquals(
            listOf(
                R.string.connect_flow_get_started_step1,
                R.string.connect_flow_get_started_step2,
                R.string.connect_flow_get_started_step3,
            ),
            steps.map { it.messageRes },
        )
        getStarted.executeAction(ConnectGetStartedEvent.NextStep)
        shadowOf(Looper.getMainLooper()).idle()
        // first() suspends until an event arrives, and runBlocking holds the test thread on it.
        // Because collection starts only after the action, the event must still be there for a
        // collector that arrives late.
        assertEquals(ConnectGetStartedEvent.NextStep, runBlocking { getStarted.eventFlow.first() })

        val plugIn = GaldeMexPlugInViewModel()
        val content = plugIn.errorMessageFlow.value as GaldeMexContent
        assertEquals(R.string.connect_flow_machine_setup_plug_in_message, content.messageRes)
        assertEquals(R.drawable.illustration_machine_plug_in, content.imageRes)
        plugIn.executeAction(GaldeMexEvent.Continue)
        shadowOf(Looper.getMainLooper()).idle()
        // Continue's event is only checked by type here, not by value.
        assertTrue(runBlocking { plugIn.eventFlow.first() } is GaldeMexErrorState)
    }
}
