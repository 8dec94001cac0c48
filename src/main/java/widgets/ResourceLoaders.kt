package widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** Resource loading for the set-up screens' compiled bodies, which hand the composer on. */
object ResourceLoaders {
    /** The drawable [id] as a painter (painterResource). */
    @JvmStatic
    fun loadPainter(id: Int, composer: Composer, changed: Int): Painter {
        var painter: Painter? = null
        composableLambdaInstance(-1305447123, false) @androidx.compose.runtime.Composable { painter = painterResource(id) }
            .invoke(composer, 0)
        return painter!!
    }
}
