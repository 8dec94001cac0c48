package base

/** What a screen hands its view model's events to: the app's [app.core.Callback]. */
typealias EventHandler = app.core.Callback
