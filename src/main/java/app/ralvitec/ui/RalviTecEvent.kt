package app.ralvitec.ui

/**
 * The one-off events of the machine settings screen (the `*Action` classes beside it), which
 * [RalviTecFragmentObserver] turns into navigation or a dialog.
 */
interface RalviTecEvent
