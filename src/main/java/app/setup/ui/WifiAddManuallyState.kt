package app.setup.ui

import common.CustomTabIntentFactory

/**
 * The add-manually screen's state, with the events it has still to handle.
 */
abstract class WifiAddManuallyState {
    abstract var events: List<UiEvent>
}

/** Before the form is shown. */
object InitialState : WifiAddManuallyState() {
    override var events: List<UiEvent> = emptyList()
}

/** No field is flagged. */
object DefaultErrorState : CustomTabIntentFactory()
