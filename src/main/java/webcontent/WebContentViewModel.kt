package webcontent

/**
 * The graph's web-content view model (FeatureProvider 59) is built exactly as the URL screen's
 * (FeatureProvider 10, over the buy-machine link command): it is the same class, `UrlViewModel`.
 */
typealias WebContentViewModel = app.ui.compose.UrlViewModel
