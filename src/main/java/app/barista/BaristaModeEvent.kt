package app.barista

/**
 * The barista mode details screen's events (ContinueEvent, DoneEvent, ExitEvent, NavigateBackEvent),
 * handled by the screen's view model and activity.
 */
interface BaristaModeEvent {
    /** The quiz results were shown to the end; isComingFromIntro tells where the quiz was started from. */
    data class QuizResultsFinished(val isComingFromIntro: Boolean) : BaristaModeEvent
}
