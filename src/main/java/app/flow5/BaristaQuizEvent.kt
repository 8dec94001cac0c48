package app.flow5

import app.selection2.QuizAnswer

/**
 * The barista quiz screen's events: the actions the screen sends and, as [FlowMarker]s, the effects its view
 * model emits (FlowMarkerA to D are those effects, in the order below).
 */
interface BaristaQuizEvent {
    /** The navigation icon. */
    object QuizFinished : BaristaQuizEvent

    /** The system back press and the content's finish action. */
    object OnQuizFinished : BaristaQuizEvent

    data class ActionButtonSelected(val answer: QuizAnswer) : BaristaQuizEvent

    open class ErrorMessage : FlowMarker

    open class NavigateBack : FlowMarker

    open class NavigateHome : FlowMarker

    open class OnResultReached : FlowMarker
}

/** An effect of the quiz view model. */
interface FlowMarker : BaristaQuizEvent
