package app.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.resources.FontResources

/**
 * Builds the app's nine text styles and the composition key that supplies them.
 * (Kotlin: Compose's TextStyle, with its inline-class sizes, has no constructor Java can call.)
 */
object AppTypography {

    /** Size, letter spacing and line height of each slot, from size 1 (display) to size 9 (labels). */
    private class TypeScale(val size: TextUnit, val spacing: TextUnit, val lineHeight: TextUnit)

    private val scale = listOf(
        TypeScale(36.sp, 0.sp, 44.sp),
        TypeScale(28.sp, 0.sp, 36.sp),
        TypeScale(24.sp, 0.sp, 32.sp),
        TypeScale(22.sp, 0.sp, 28.sp),
        TypeScale(16.sp, 0.5.sp, 24.sp),
        TypeScale(14.sp, 0.25.sp, 20.sp),
        TypeScale(13.sp, 0.25.sp, 18.sp),
        TypeScale(12.sp, 0.4.sp, 16.sp),
        TypeScale(14.sp, 0.1.sp, 20.sp)
    )

    // Each family holds exactly one font: book at weight 400, bold at weight 700.
    private val normalWeight = FontWeight(400)
    private val fontWeight = FontWeight(700)
    private val bookFamily = FontFamily(Font(FontResources.neue_frutiger_world_book, normalWeight))
    private val boldFamily = FontFamily(Font(FontResources.neue_frutiger_world_bold, fontWeight))

    private fun style(size: Int, weight: FontWeight, family: FontFamily) = scale[size - 1].let {
        TextStyle(fontSize = it.size, fontWeight = weight, fontFamily = family, letterSpacing = it.spacing, lineHeight = it.lineHeight)
    }

    // The constructor order, from size 1 to size 9, fixes which style each slot holds: the first four
    // use the bold family at weight 700, styles 5 to 7 the book family at weight 400; style 8 pairs the
    // bold weight 700 with the book family, so any bolding must be synthesized.
    @JvmField
    val textStyles = MapDisplayContinuation(
        style(1, fontWeight, boldFamily), style(2, fontWeight, boldFamily), style(3, fontWeight, boldFamily),
        style(4, fontWeight, boldFamily), style(5, normalWeight, bookFamily), style(6, normalWeight, bookFamily),
        style(7, normalWeight, bookFamily), style(8, fontWeight, bookFamily), style(9, normalWeight, bookFamily)
    )

    // Hands the text styles down the composition; without a provider the defaults above are used.
    @JvmField
    val typographyLocal: ProvidableCompositionLocal<MapDisplayContinuation> =
        compositionLocalOf(structuralEqualityPolicy()) { textStyles }
}
