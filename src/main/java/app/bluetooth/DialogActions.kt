/*
 * Holds dialog button labels and callbacks; dismiss parts default to empty text and no-ops.
 */
package app.bluetooth

data class DialogActions(
    val confirmButtonAction: () -> Unit,
    val confirmText: String,
    val dismissButtonAction: () -> Unit = {},
    val dismissText: String = "",
    val onDismiss: () -> Unit = {}
)
