package app.cyrivik

/**
 * The one-off events of the renrovex phase steps screen: [NavigateToRenrovexPhaseProgress] once a
 * phase has started, [ErrorState] with the message to show when it can't start.
 */
interface RenrovexEvent
