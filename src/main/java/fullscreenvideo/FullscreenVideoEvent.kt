package fullscreenvideo

import app.core.BaseViewModel

/**
 * The fullscreen video screen's view model; its state is a [FullscreenVideoState].
 */
class FullscreenVideoEvent : BaseViewModel() {

    /** The close button: the screen's one event, on which its activity ends. */
    fun onCloseButtonClick() = emitEvent(CloseVideo)

    object CloseVideo
}
