/*
 * Holds every argument of a RenrovexContent.IconTextCard call and repeats that call each time it
 * is invoked with a Composer; the Int parameter p2 is ignored.
 */
package app.compose.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.renrovex.util.RenrovexContent
import kotlin.jvm.internal.Lambda

class RenrovexLambda(
    val density: Painter,
    val content: String?,
    val colorScheme: Modifier,
    val alpha: Alignment,
    val contentColor: ContentScale,
    val textStyle: Float,
    val style: ColorFilter?,
    val view: Int,
    val h: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Forwards the stored fields in declaration order, with the Composer inserted before the flags
     * and h passed as given.
     */
    override fun invoke(p1: Composer, p2: Int) {
        val m = p1
        // The value 1 is ORed into view before updateChangedFlags, so its lowest bit is always set
        // on input.
        RenrovexContent.IconTextCard(
            density,
            content,
            colorScheme,
            alpha,
            contentColor,
            textStyle,
            style,
            m,
            updateChangedFlags(view or 1),
            this@RenrovexLambda.h
        )
    }
}
