/*
 * Shared view model base. It holds the screen and error-message state flows, plus one-slot
 * channels exposed as event flows for one-off events, UI states and analytics. Its coroutines run
 * on the main dispatcher under an ExceptionStateHandler, which turns failures into UI states. Each
 * launchJob call also remembers its block so it can be run again.
 */
package app.core

import analytics.event.Labeled
import analytics.event.Metadata2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import network.NetworkSwitch

abstract class BaseViewModel : ViewModel() {

    /**
     * Must be assigned before any launched job fails, because the exception handler reads it
     * before anything else.
     */
    lateinit var networkStatus: NetworkSwitch

    private var currentJob: (suspend CoroutineScope.() -> Unit)? = null

    /** The job launched last; a screen's error dialog runs it again on "try again" (app.sort.SwitchCallback kind 15). */
    val pendingAction: (suspend CoroutineScope.() -> Unit)? get() = currentJob

    // The screen's content; subclasses and their Java helpers read and update it directly.
    @JvmField
    val errorMessageState = MutableStateFlow<Any?>(null)

    private val screenStateBacking = MutableStateFlow<Command>(ActionEvent())

    /**
     * Capacity 1 means a second send suspends inside its launched coroutine until the first value
     * is received, so values queue instead of being dropped.
     */
    private val eventChannel = Channel<Any>(1)
    val uiStateChannel = Channel<UiState>(1)

    protected val analyticsChannel = Channel<Metadata2>(1)
    protected val userPropertyChannel = Channel<Labeled>(1)

    val screenFlow = screenStateBacking
    val errorMessageFlow = errorMessageState
    /**
     * receiveAsFlow hands each value to only one collector, so a value is consumed once even when
     * several collectors are active.
     */
    val eventFlow = EventFlow(eventChannel.receiveAsFlow())

    val uiStateFlow = EventFlow(uiStateChannel.receiveAsFlow())

    val analyticsFlow = EventFlow(analyticsChannel.receiveAsFlow())

    val userPropertyFlow = EventFlow(userPropertyChannel.receiveAsFlow())

    fun trackEvent(event: Metadata2) {
        viewModelScope.launch {
            analyticsChannel.send(event)
        }
    }

    fun sendEvent(event: Any?) = emitEvent(event)

    /**
     * Sends from a new coroutine so callers never suspend; a null event is dropped without
     * sending.
     */
    fun emitEvent(event: Any?) {
        viewModelScope.launch {
            event?.let { eventChannel.send(it) }
        }
    }

    // Read by the coroutine classes and Java callers that launch on this view model's behalf.
    @JvmField
    val exceptionHandler = ExceptionStateHandler(CoroutineExceptionHandler, this)

    // The context the screens launch this view model's jobs with (`launchJob(dispatcher)`): its exception handler.
    val dispatcher: CoroutineContext get() = exceptionHandler

    fun launchJob(
        exceptionHandler: CoroutineExceptionHandler,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = launchJob(context = exceptionHandler, block = block)

    fun launchJob(
        context: CoroutineContext = exceptionHandler,
        block: suspend CoroutineScope.() -> Unit,
    ): Job {
        currentJob = block

        // The block is stored before launching. Dispatchers.Main is added last, so it replaces any
        // dispatcher in the passed context.
        return viewModelScope.launch(context + Dispatchers.Main, block = block)
    }

    fun launchSafely(
        exceptionHandler: CoroutineContext = this.exceptionHandler,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = launchJob(exceptionHandler) { block() }

    fun trackUserProperty(userProperty: Labeled) {
        viewModelScope.launch {
            userPropertyChannel.send(userProperty)
        }
    }

    /**
     * setState, updateContent and setErrorMessage all write the same errorMessageState value, null
     * included.
     */
    fun setState(state: Any?) = setErrorMessage(state)

    fun updateContent(content: Any?) = setErrorMessage(content)

    fun setErrorMessage(message: Any?) {
        errorMessageState.update {
            message
        }
    }

    /**
     * Restores an ActionEvent, the initial screen state; clearScreenState stores a CommandEvent
     * instead.
     */
    fun resetScreenState() {
        screenStateBacking.update {
            ActionEvent()
        }
    }

    fun clearScreenState() {
        screenStateBacking.update {
            CommandEvent()
        }
    }
}
