package app.cyrivik

/**
 * The one-off events of the renrovex screens: on the phase steps screen [NavigateToRenrovexPhaseProgress] once a
 * phase has started, [ErrorState] with the message to show when it can't start; on the progress
 * screen `app.renrovex`'s phase result, error message and home events.
 */
interface RenrovexEvent
