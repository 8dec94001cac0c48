package screencontent

/** A screen's view and how it shows its view model's content: the app's [layouts.ScreenLayout]. */
typealias ScreenContent = layouts.ScreenLayout
