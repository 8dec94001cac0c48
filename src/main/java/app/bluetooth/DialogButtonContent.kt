package app.bluetooth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Label of a dialog text button: type 0 shows the confirm text, any other type the dismiss text.
 */
class DialogButtonContent(
    private val action: DialogActions,
    private val type: Int
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // Any type other than 0 shows the dismiss text, so an unexpected type falls back to the
        // dismiss label.
        when (type) {
            0 -> {
                Text(
                    text = action.confirmText,
                )
            }
            else -> {
                Text(
                    text = action.dismissText,
                )
            }
        }
    }
}
