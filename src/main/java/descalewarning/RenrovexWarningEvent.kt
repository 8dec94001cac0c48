package descalewarning

/**
 * The descaling warning screen's events (E10): the user confirmed the warning.
 */
sealed interface RenrovexWarningEvent {
    object ConfirmClicked : RenrovexWarningEvent
}
