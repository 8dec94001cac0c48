package app.brewing.progress

/**
 * The brewing progress screen's content once its drink is known, one kind per drink type.
 *
 * @property isCancelEnabled Whether the cancel control is enabled.
 */
sealed interface BrewingReadyState {
    val isCancelEnabled: Boolean
}
