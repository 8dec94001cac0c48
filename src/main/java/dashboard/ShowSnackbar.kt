package dashboard

/**
 * One-shot effect: a short message for the user.
 */
data class ShowSnackbar(val message: String) : UiEffect
