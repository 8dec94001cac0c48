package app.di.factory

import androidx.test.core.app.ApplicationProvider
import app.barista2.SharedFlowAccessor
import app.session.AuthSession
import com.taltevio.jde.samba.SambaApp
import flowsource.FlowSourceHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AndroidKeyStore

/** The graph's shared event stream: what the bound session posts reaches every screen that reads it, each built over its own flowSource call. */
@RunWith(RobolectricTestRunner::class)
class SharedEventStreamTest {

    @Test
    fun aSessionEventReachesEveryScreenOfTheSharedStream() = runBlocking {
        AndroidKeyStore.install()
        val component = ApplicationProvider.getApplicationContext<SambaApp>().generatedComponent() as AppComponent2
        val quiz = SharedFlowAccessor(AppComponent2.flowSource(component))
        val holder = FlowSourceHolder(AppComponent2.flowSource(component))
        // As the session's sign-out does before it clears its data.
        (component.sessionListenerProvider.get() as AuthSession).eventFlow.tryEmit(false)
        withTimeout(5_000) {
            assertEquals(false, quiz.getEvents().first())
            assertEquals(false, holder.getEvents().first())
        }
    }
}
