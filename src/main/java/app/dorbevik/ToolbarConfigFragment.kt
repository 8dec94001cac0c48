package app.dorbevik

import app.core.BaseFragment
import layouts.ScreenLayout

/** A screen that names its layout and renderer [toolbarConfig] (the capsule filter): BaseFragment's bindingFactory. */
abstract class ToolbarConfigFragment<State, Event> : BaseFragment<State, Event>() {
    abstract val toolbarConfig: ScreenLayout

    override val bindingFactory: ScreenLayout get() = toolbarConfig
}
