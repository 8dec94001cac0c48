package app.tastedifference

import app.ui.compose.NavigateToUrl

/**
 * The taste-the-difference screen's events; the screen's dispatcher routes each one.
 */
interface TasteTheDifferenceEvent

/** Returns to the previous screen. */
open class NavigateBack : TasteTheDifferenceEvent

/** Restarts the home screen. */
open class OpenHome : TasteTheDifferenceEvent

/** Opens the link that the view model fetched; the view model's `fetchUrl` emits it as [NavigateToUrl]. */
typealias OpenLink = NavigateToUrl
