package dashboard

/**
 * A one-shot effect of the dashboard, delivered to the screen as a [DashboardEvent].
 */
interface UiEffect : DashboardEvent
