package icons

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** The appliance's picture at the top of a set-up step. */
object StepIcons {
    /**
     * Draws [painter] tinted with [tint]; while the step is busy ([enabled] false) it is dimmed.
     * [small] draws it at half size. Bit 8 of [defaults] leaves [small] at false.
     */
    @JvmStatic
    fun Div(painter: Painter, tint: Color, enabled: Boolean, small: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val isSmall = if (defaults and 8 != 0) false else small
        composableLambdaInstance(-1882318054, true) @Composable {
            Icon(
                painter,
                contentDescription = null,
                modifier = Modifier.padding(vertical = 16.dp).size(if (isSmall) 60.dp else 120.dp).alpha(if (enabled) 1f else 0.4f),
                tint = tint,
            )
        }.invoke(composer, 0)
    }
}
