package app.errors

/**
 * An error dialog of the UI kit's screens: its text, the action of its confirm button (none: a
 * plain dismiss), whether dismissing it closes the flow, and the appliance model and module error
 * for analytics.
 */
data class ErrorDialogData(
    val message: String,
    val onConfirm: (() -> Unit)? = null,
    val closeOnDismiss: Boolean = false,
    val deviceId: String,
    val moduleError: String?,
)

/** Stops an onboarding step whose error the user has already been shown. */
object FlowAbortException : Exception("Onboarding flow aborted") {
    private fun readResolve(): Any = FlowAbortException
}
