package components

import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.wifi.screens.drawScreen
import com.jdecoffee.lorbarista.R

/**
 * A lazy list's footer item (its LazyItemScope content, in the compiled form ActionHandler kind 1
 * hands it to the list): the network list's "Add manually" button, running [onClick].
 */
class ButtonItemContent(val onClick: Function0<*>, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        drawScreen(composer as Composer, 1170652556) {
            TextButton(onClick = { onClick() }) { Text(stringResource(R.string.fusion_uikit_add_manually)) }
        }
        return Unit
    }
}
