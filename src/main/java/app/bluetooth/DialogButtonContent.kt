package app.bluetooth

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.wifi.screens.drawScreen

/**
 * Label of a dialog text button: type 0 shows the confirm text, any other type the dismiss text.
 */
class DialogButtonContent(
    private val action: DialogActions,
    private val type: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = drawScreen(composer as Composer, 1402664198) {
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
