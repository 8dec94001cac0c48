package app.ui.deeplink

/**
 * The deep link screen's events and the links it is handed, as [DeepLinkEventHandler] reads them.
 */
interface SpecialDrinkLoaded
