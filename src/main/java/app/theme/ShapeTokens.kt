package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer

/**
 * Colour scheme built from the palette. Argument order follows the ColorScheme constructor, so
 * reordering swaps roles.
 */
object ShapeTokens {
    val tokenB: Color = ColorPalette.colorA
    val tokenC: Color
    val tokenD: Color
    val tokenE: Color
    val tokenF: Color
    val tokenG: Color
    val tokenH: Color
    @JvmField
    val tokenI: ColorScheme

    /** The tint of an icon over the video (the fullscreen video's close button): tokenD, white. */
    @JvmField
    val iconTint = ColorProducer { tokenD }

    init {
        val colorB = ColorPalette.colorB
        val colorC = ColorPalette.colorC
        tokenC = ColorPalette.colorE
        tokenD = ColorPalette.colorJ
        val colorO = ColorPalette.colorO
        tokenE = ColorPalette.colorD
        tokenF = ColorPalette.colorF
        // tokenG is the same colour as tokenD and fills most slots of the set.
        tokenG = tokenD
        tokenH = ColorPalette.colorG
        // Several roles share tokenC and tokenG, so changing either one recolours many roles
        // together.
        tokenI = ColorScheme(tokenB, tokenG, tokenC, tokenG, tokenG, colorB, tokenG, tokenC, tokenG, colorC, tokenG, tokenC, tokenG, tokenE, tokenG, tokenC, tokenG, tokenC, tokenG, tokenC, tokenG, tokenG, colorO, tokenG, tokenE, colorO, tokenB, colorB, tokenC, tokenC, tokenC, tokenC, tokenC, tokenC, tokenC, tokenC)
    }
}
