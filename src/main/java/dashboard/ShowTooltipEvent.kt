package dashboard

/**
 * One-shot effect that starts the dashboard's tooltip tour (the tour has not been seen yet).
 */
class ShowTooltipEvent : UiEffect
