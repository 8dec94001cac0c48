package base

/**
 * A one-shot message a UI kit screen gets from its view model (the appliance overview's
 * [app.device.ui.Message2]): it is handled once, unlike the state the screen draws.
 */
abstract class MessageBase
