package dashboard

/**
 * One-shot effect: the tooltip tour is over (seen), so the screen undoes its dimming and menu locks.
 */
class ShowTooltipEnd : UiEffect
