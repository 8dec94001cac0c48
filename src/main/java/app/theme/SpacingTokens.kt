/*
 * Fixed text sizes in sp, so they scale with the user's font setting. Several sizes repeat under
 * different names: 24sp for spaceE and spaceF, 38sp for spaceO and spaceP, and 14sp three times.
 */
package app.theme

import androidx.compose.ui.unit.sp

object SpacingTokens {
    val spaceA = 34.sp
    val spaceB = 30.sp
    val spaceC = 28.sp
    val spaceD = 26.sp
    val spaceE = 24.sp
    val spaceF = 24.sp
    val spaceG = 18.sp
    val spaceH = 16.sp
    val spaceI = 14.sp
    val spaceJ = 11.sp
    val spaceK = 9.sp
    val spaceL = 26.sp
    val spaceM = 14.sp
    val spaceN = 40.sp
    val spaceO = 38.sp
    val spaceP = 38.sp
    val spaceQ = 32.sp
    val spaceR = 29.sp
    val spaceS = 29.sp
    val spaceT = 25.sp
    val spaceU = 22.sp
    val spaceV = 19.sp
    val spaceW = 16.sp
    val spaceX = 14.sp
    val spaceY = 31.sp
    val spaceZ = 17.sp
}
