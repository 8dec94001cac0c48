/*
 * Turns the app's foreground state and sign-in events into a stream of machine connection states,
 * held in a state flow that is created lazily. startMonitoring combines both inputs and switches
 * each new combined value either to a connection status flow or to an unknown error. A second
 * stage follows, and each of its results is written to the status flow. Moving from a non-error
 * state into an error state also emits true on an internal shared flow. The retry handlers in this
 * package ask getRetryDelay how long to wait.
 */
package app.connection

import app.brew4.RepositoryHolder
import app.di.factory.ForegroundObserver
import app.session.AuthSession
import app.session.SessionListener
import app.core3.ConfigHolder
import app.device3.ConnectionState2
import appstate.AppState
import flowutil.FlowCombiner
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class DeviceConnectionMonitor(
    private val applicationScope: CoroutineScope,
    private val appLifecycleObserver: ForegroundObserver,
    private val loginStatusObserver: SessionListener,
    internal val deviceRepository: RepositoryHolder,
    internal val settingsStore: ConfigHolder
) : MachineManager {

    // Reading the status flow the first time starts the monitoring.
    @Suppress("UNCHECKED_CAST")
    @get:JvmName("monitoredStatusFlow") // its own getter would clash with getStatusFlow()
    private val statusFlow by lazy { StateFlowFactory(this, 0)() as MutableStateFlow<ConnectionState> }
    /**
     * Replay is zero, so a value emitted while nothing subscribes is not kept.
     */
    private val brewingButtonFlow by lazy { MutableSharedFlow<Boolean>(defaultState) }

    override fun getStatusFlow() = statusFlow

    private val exceptionHandler = ExceptionLoggingHandler(CoroutineExceptionHandler.Key)

    /**
     * Negative attempts also fall to the else branch and wait 30 seconds.
     */
    internal fun getRetryDelay(attempt: Long): Duration = when (attempt) {
        in 0..2 -> SHORT_RETRY_DELAY
        in 3..5 -> MEDIUM_RETRY_DELAY
        else -> LONG_RETRY_DELAY
    }

    /**
     * Each call launches a separate collection in applicationScope, which runs until that scope is
     * cancelled.
     */
    fun startMonitoring() {
        FlowCombiner(
            combine(
                appLifecycleObserver.foregroundState,
                (loginStatusObserver as AuthSession).eventFlow
            ) { state, signedIn -> StateMapper(state as AppState, signedIn as Boolean) },
            1
        ).transformLatest {
            // When the combined state is false, the machine status stream is dropped and an
            // unknown status (published as Disconnected) takes its place.
            if (it) {
                // transformLatest cancels this inner collection as soon as a new combined value
                // arrives.
                ConnectionStatusFlow(0, this@DeviceConnectionMonitor)(this, it)
            } else {
                emit(ConnectionState2.UNKNOWN_ERROR)
            }
        }.transformLatest {
            // A connected machine (or one updating) goes on to its brewing button settings.
            ConnectionStatusFlow(1, this@DeviceConnectionMonitor)(this, it!!)
        }.onEach { state ->
            if (state is ConnectionErrorState && statusFlow.value !is ConnectionErrorState) {
                // This runs before statusFlow is updated below, so the check compares against the
                // previous state and fires only when an error state is first entered.
                brewingButtonFlow.emit(true)
            }
            statusFlow.emit(state as ConnectionState)
        }.launchIn(applicationScope + exceptionHandler)
    }

    companion object {
        private const val defaultState = 0

        private val SHORT_RETRY_DELAY = 100.milliseconds
        private val MEDIUM_RETRY_DELAY = 5.seconds
        private val LONG_RETRY_DELAY = 30.seconds
    }
}
