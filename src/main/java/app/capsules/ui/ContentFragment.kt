package app.capsules.ui

import app.core.BaseFragment
import app.core.BaseViewModel
import app.core.Callback
import app.marker.screenLayout
import layouts.ScreenLayout

/**
 * BaseFragment in the form the all-capsules tab overrides it: its view model as [navigator], its layout as
 * [layoutResId], its screen name as [title], its content and events as [onContentRendered] and [onTriggered].
 */
abstract class ContentFragment<State, Event> : BaseFragment<State, Event>() {
    abstract val navigator: BaseViewModel
    abstract val layoutResId: Int
    abstract val title: String?

    abstract fun onContentRendered(content: State?)

    abstract fun onTriggered(event: Event)

    @Suppress("UNCHECKED_CAST")
    override val bindingFactory: ScreenLayout get() = screenLayout(layoutResId) { onContentRendered(it as State?) }

    override val screenName: String get() = title ?: ""

    @Suppress("UNCHECKED_CAST")
    override val callback: Callback = Callback { onTriggered(it as Event) }
}
