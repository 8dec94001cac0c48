package app.machine

/** Navigation events of the brewing activity, handled by [BrewingEventHandler]. */
interface NavigationEvent
