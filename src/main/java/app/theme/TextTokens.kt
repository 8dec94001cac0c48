/*
 * Builds the app's text styles once, when TextTokens is first used, each from a font size and line
 * height in SpacingTokens plus a weight, a style and FontHolder's font family. Ten are kept as
 * textB to textK, and a mix of kept and local styles fills the Material Typography that AppTheme
 * wraps. ThemeTypography reads textD from here. Because init reads FontHolder.fontFamily, the font
 * family is built before the first style is made.
 */
package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles pairing an sp size with a line height from SpacingTokens, all using the same font
 * family.
 */
object TextTokens {
    /**
     * Each kept style takes the SpacingTokens size and line height read just before it in init.
     * Styles built from the same pair differ only in weight.
     */
    @JvmField val textB: TextStyle
    @JvmField val textC: TextStyle
    @JvmField val textD: TextStyle
    @JvmField val textE: TextStyle
    @JvmField val textF: TextStyle
    @JvmField val textG: TextStyle
    @JvmField val textH: TextStyle
    @JvmField val textI: TextStyle
    @JvmField val textJ: TextStyle
    @JvmField val textK: TextStyle
    /**
     * Filled in Material 3's positional order: display, headline, title, body and label, three
     * sizes each. So styleA (34sp on a 40sp line) is the large display style and textD is the
     * medium title.
     */
    @JvmField val typography: Typography

    init {
        val sizeA = SpacingTokens.spaceA
        // Reading this runs FontHolder's init if it has not run yet, so the family exists before
        // the first TextStyle below uses it.
        val fontFamily = FontHolder.fontFamily
        val regular = FontWeight.Normal
        val heightN = SpacingTokens.spaceN
        // Each style passes only its size, weight, style, family and line height; TextStyle's
        // other parameters keep their defaults.
        val styleA = TextStyle(fontSize = sizeA, fontWeight = regular, fontStyle = FontStyle(1), fontFamily = fontFamily, lineHeight = heightN)
        val sizeB = SpacingTokens.spaceB
        val heightO = SpacingTokens.spaceO
        // FontStyle(1) is Compose's Italic and FontStyle(0) its Normal. So styleA, textB (30sp on
        // 38sp) and textC are italic, and every other stored style is upright.
        textB = TextStyle(fontSize = sizeB, fontWeight = regular, fontStyle = FontStyle(1), fontFamily = fontFamily, lineHeight = heightO)
        val sizeC = SpacingTokens.spaceC
        val medium = FontWeight.Medium
        val heightP = SpacingTokens.spaceP
        // Medium and regular variants share size C and line height P; both go into the typography
        // set.
        val styleCMedium = TextStyle(fontSize = sizeC, fontWeight = medium, fontStyle = FontStyle(0), fontFamily = fontFamily, lineHeight = heightP)
        // Differs from styleCMedium only in weight; both are 28sp text on a 38sp line.
        val styleCRegular = TextStyle(fontSize = sizeC, fontWeight = regular, fontStyle = FontStyle(0), fontFamily = fontFamily, lineHeight = heightP)
        val sizeD = SpacingTokens.spaceD
        val heightQ = SpacingTokens.spaceQ
        textC = TextStyle(fontSize = sizeD, fontWeight = regular, fontStyle = FontStyle(1), fontFamily = fontFamily, lineHeight = heightQ)
        val sizeE = SpacingTokens.spaceE
        val heightR = SpacingTokens.spaceR
        textD = TextStyle(fontSize = sizeE, fontWeight = medium, fontStyle = FontStyle(0), fontFamily = fontFamily, lineHeight = heightR)
        val sizeF = SpacingTokens.spaceF
        val heightS = SpacingTokens.spaceS
        // Built but not stored, so it has no effect beyond construction.
        TextStyle(fontSize = sizeF, fontWeight = regular, fontStyle = FontStyle(1), fontFamily = fontFamily, lineHeight = heightS)
        val sizeG = SpacingTokens.spaceG
        val heightT = SpacingTokens.spaceT
        // textE, 18sp on a 25sp line, is kept as a field but is not one of the typography's
        // fifteen entries.
        textE = TextStyle(fontSize = sizeG, fontWeight = regular, fontStyle = FontStyle(0), fontFamily = fontFamily, lineHeight = heightT)
        val semiBold = FontWeight.SemiBold
        TextStyle(fontSize = sizeG, fontWeight = semiBold, fontStyle = FontStyle(0), fontFamily = fontFamily, lineHeight = heightT)
        val sizeH = SpacingTokens.spaceH
        val heightU = SpacingTokens.spaceU
        // textF, textG and textH share 16sp text on a 22sp line and differ only in weight:
        // regular, medium and semi-bold.
        textF = TextStyle(fontSize = sizeH, fontWeight = regular, fontStyle = FontStyle(0), fontFamily = fontFamily, lineHeight = heightU)
        textG = TextStyle(fontSize = sizeH, fontWeight = medium, fontStyle = FontStyle(0), fontFamily = fontFamily, lineHeight = heightU)
        textH = TextStyle(fontSize = sizeH, fontWeight = semiBold, fontStyle = FontStyle(0), fontFamily = fontFamily, lineHeight = heightU)
        val sizeI = SpacingTokens.spaceI
        val heightV = SpacingTokens.spaceV
        // textI and textJ are 14sp on a 19sp line, in regular and medium. Only textI goes into the
        // typography, as its medium body style.
        textI = TextStyle(fontSize = sizeI, fontWeight = regular, fontStyle = FontStyle(0), fontFamily = fontFamily, lineHeight = heightV)
        textJ = TextStyle(fontSize = sizeI, fontWeight = medium, fontStyle = FontStyle(0), fontFamily = fontFamily, lineHeight = heightV)
        TextStyle(fontSize = sizeI, fontWeight = semiBold, fontStyle = FontStyle(0), fontFamily = fontFamily, lineHeight = heightV)
        val sizeJ = SpacingTokens.spaceJ
        val heightW = SpacingTokens.spaceW
        // textK is 11sp on a 16sp line. The typography's copy of it is resized to 10sp but keeps
        // the 16sp line height, because copy changes only fontSize.
        textK = TextStyle(fontSize = sizeJ, fontWeight = regular, fontStyle = FontStyle(0), fontFamily = fontFamily, lineHeight = heightW)
        TextStyle(fontSize = sizeJ, fontWeight = semiBold, fontStyle = FontStyle(0), fontFamily = fontFamily, lineHeight = heightW)
        val sizeK = SpacingTokens.spaceK
        val heightX = SpacingTokens.spaceX
        // These calls omit the style, so it keeps its default.
        TextStyle(fontSize = sizeK, fontWeight = regular, fontFamily = fontFamily, lineHeight = heightX)
        TextStyle(fontSize = sizeK, fontWeight = semiBold, fontFamily = fontFamily, lineHeight = heightX)
        val sizeL = SpacingTokens.spaceL
        val bold = FontWeight.Bold
        val heightY = SpacingTokens.spaceY
        TextStyle(fontSize = sizeL, fontWeight = bold, fontFamily = fontFamily, lineHeight = heightY)
        val sizeM = SpacingTokens.spaceM
        val heightZ = SpacingTokens.spaceZ
        TextStyle(fontSize = sizeM, fontWeight = bold, fontFamily = fontFamily, lineHeight = heightZ)
        // Typography takes fifteen styles in positional order. Some appear more than once, such
        // as textF and textK, and the last is textK resized to 10sp.
        typography = Typography(styleA, textB, styleCMedium, styleCMedium, styleCRegular, textC, textC, textD, textF, textF, textI, textK, textK, textK, textK.copy(fontSize = 10.sp))
    }
}
