package listeners

/** A view's click handler that runs one of the screens' tasks on its target: [app.callbacks.UiActionTask]. */
typealias ClickListeners = app.callbacks.UiActionTask
