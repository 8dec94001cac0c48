package app.barista

import animation.values.DeviceTasks
import app.brew2.DeviceCommandHandler
import app.connection.MachineManager
import app.core.BaseViewModel
import app.io.IoRunner
import app.session.SessionListener
import app.state.EventSource
import app.state.FlowSource
import androidx.activity.result.ActivityResult
import catalog.CatalogLoader
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The barista mode details screen (F2): the profile's barista mode with its features and its three drinks, whose
 * machine-button marks follow the machine's brewing-button settings while the content is shown.
 * The graph builds it (FeatureProvider case 3) over the barista-mode use case, the recommendations repository's
 * holder, the barista drinks' loader (`DeviceTasks` kind 6), the shop link (`DeviceCommandHandler` kind 15),
 * the session and the machine's connection.
 */
class BaristaModeViewModel(
    val modeRepository: IoRunner<BaristaMode>,
    val recommendationsRepository: CatalogLoader,
    val analytics: DeviceTasks,
    val preferences: DeviceCommandHandler,
    val sessionManager: SessionListener,
    val machineManager: MachineManager,
    private val flowSource: FlowSource,
) : BaseViewModel(), EventSource {

    /** The machine-status observer of the shown content; one at a time. */
    var job: Job? = null

    /** The screen's [Content], null until it loads. */
    val content: StateFlow<Any?> get() = errorMessageState

    override fun getEvents(): SharedFlow<*> = flowSource.events

    /** Loads the mode, its features and its drinks into the content. */
    suspend fun loadMode() = coroutineScope { with(LoadRecommendationsJob(this@BaristaModeViewModel)) { run() } }

    /** Reloads the content (each time the screen shows). */
    fun loadRecommendations() {
        launchJob(exceptionHandler) { ReloadJob(this@BaristaModeViewModel).run() }
    }

    /** Observes the machine's brewing buttons again for the content the screen holds. */
    fun refreshState() {
        launchJob(exceptionHandler) { RefreshStateJob(this@BaristaModeViewModel).run() }
    }

    /** The recommendation's action: the shop's link. */
    fun emitRecommendationAction() {
        launchJob(exceptionHandler) { LoadTitleJob(this@BaristaModeViewModel).run() }
    }

    /** A drink card: that size's drink of the mode opens its details (to brew it). */
    fun emitItemAction(size: DrinkSize) {
        launchJob(exceptionHandler) { EmitDisplayDrinkJob(this@BaristaModeViewModel, size).run() }
    }

    /** The quiz results' next button: the next result page. */
    fun onNavigateToNextQuizResult() {
        emitEvent(ContinueEvent())
    }

    /**
     * The screen's own inputs: leaving the quiz results ([BaristaModeEvent.QuizResultsFinished]) ends them where
     * the quiz began (the intro) or at Home; the next page's result with `shouldClose` closes this page too.
     */
    fun setEventAndResume(event: Any?) {
        when (event) {
            is BaristaModeEvent.QuizResultsFinished -> emitEvent(if (event.isComingFromIntro) DoneEvent() else ExitEvent())
            is ActivityResult -> if (event.data?.getBooleanExtra("shouldClose", false) == true) emitEvent(DoneEvent())
        }
    }
}
