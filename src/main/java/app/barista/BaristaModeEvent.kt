package app.barista

import com.taltevio.jde.samba.domain.drink.models.BaristaDisplayDrink

/**
 * The barista mode details screen's events (ContinueEvent, DoneEvent, ExitEvent, NavigateBackEvent),
 * handled by the screen's view model and activity.
 */
interface BaristaModeEvent {
    /** The quiz results were shown to the end; isComingFromIntro tells where the quiz was started from. */
    data class QuizResultsFinished(val isComingFromIntro: Boolean) : BaristaModeEvent
}

/** Opens the link (the recommendation's shop). */
data class NavigateToUrl(val url: String) : BaristaModeEvent

/** Opens the drink's details. */
data class NavigateToCyleLio(val drink: BaristaDisplayDrink) : BaristaModeEvent
