package fullscreenvideo

import app.core.BaseViewModel

/**
 * A view model typed on FullscreenVideoState and on this class itself as its event type.
 */
class FullscreenVideoEvent : BaseViewModel<FullscreenVideoState, FullscreenVideoEvent>()
