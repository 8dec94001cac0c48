package screencontent

import app.core.BaseFragment
import app.core.Callback

/**
 * BaseFragment in the form the shop (D12) and taste-the-difference (D13) screens override it: their view
 * as [screenContent], their events' handler as [eventHandler], their insets in [applyInsets] once the view is ready.
 */
abstract class ScreenContentFragment<State, Event> : BaseFragment<State, Event>() {
    abstract val screenContent: ScreenContent
    abstract val eventHandler: Callback

    abstract fun applyInsets()

    override val bindingFactory: ScreenContent get() = screenContent

    override val callback: Callback get() = eventHandler

    override fun onViewReady() = applyInsets()
}
