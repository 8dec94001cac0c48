package dashboard

/**
 * What the brew dashboard's view model asks its screen to do once: navigation, dialogs and the
 * tooltip tour.
 */
interface DashboardEvent
