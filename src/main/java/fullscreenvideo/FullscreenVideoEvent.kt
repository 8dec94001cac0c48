package fullscreenvideo

import app.core.BaseViewModel

/**
 * The fullscreen video screen's view model; its state is a [FullscreenVideoState].
 */
class FullscreenVideoEvent : BaseViewModel()
