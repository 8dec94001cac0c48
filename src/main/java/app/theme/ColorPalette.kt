package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import locals.LocalFactory

/**
 * Packed colour constants built from ARGB values. Results not kept in fields are only evaluated,
 * not stored.
 */
object ColorPalette {
    /**
     * Color(Long) takes the full 32-bit ARGB as a long, because values above 0x7FFFFFFF do not fit in
     * an int.
     */
    val colorA = Color(4292326252L)
    val colorB = Color(4287788858L)
    val colorC = Color(4293121979L)
    val colorD = Color(4278386688L)
    val colorE = Color(4279900698L)
    val colorF = Color(4281545523L)
    val colorG = Color(4285032038L)
    val colorI: Color
    val colorJ: Color
    val colorO: Color
    val colorW: Color
    val colorX: Color
    @JvmField
    val typography: ProvidableCompositionLocal<Any?>

    init {
        Color(4288321945L)
        colorI = Color(4291677388L)
        colorJ = Color(4294967295L)
        Color(2164260863L)
        // Color(Int) is used only where the value fits in a signed int.
        Color(16777215)
        Color(2147680256L)
        Color(4278228055L)
        colorO = Color(4292099408L)
        Color(4285818191L)
        Color(4280555796L)
        Color(1292042240)
        Color(3003318272L)
        Color(4283772193L)
        Color(4278291655L)
        Color(4287259094L)
        colorW = Color(4292589417L)
        colorX = Color(4289431874L)
        Color(3765783974L)
        Color(806381732)
        Color(3767677754L)
        Color(808461568)
        Color(3770180435L)
        Color(815952384)
        // The composition local is created last, after every colour field is set.
        typography = staticCompositionLocalOf<Any?> { LocalFactory(28).invoke() }
    }
}
