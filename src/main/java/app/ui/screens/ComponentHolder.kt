package app.ui.screens

/** A one-off event of the Wi-Fi network list screen: back, need help (NavigateToNeedHelp), dismiss. */
abstract class ComponentHolder
