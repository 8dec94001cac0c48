/*
 * Draws a button's inner content as a three-argument function taking a RowScope, an object cast to
 * t1.m_2 and t1.p_2, and an int of flags. Unless the skip check passes, it calls n2_2.a, sized by
 * AppTheme.progressIndicatorSize, while loading is true, or else passes the label to n3_2.b with
 * the s3_2.a Typography's f style. Both branches take the theme's buttonContent color.
 */
package app.ui.content

import app.ui.colors.ColorLocals
import ui.theme.ThemeColors
import app.ui.theme.AppTheme
import androidx.compose.foundation.layout.RowScope
import r1.n2_2
import r1.n3_2
import androidx.compose.material3.Typography
import r1.s3_2

class ButtonLabelFunction(val label: String, val loading: Boolean) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val setContent = arg1 as RowScope
        val setAppContent = arg2 as t1.m_2
        val setIsDefaultActivity = (arg3 as Number).toInt()
        // Skips only when bit 0x10 is set, bit 0x01 is clear and x() returns true; flags 16 give
        // 16 and may skip, while 17 gives 17 and always draws.
        if ((setIsDefaultActivity and 0x11) == 16 && (setAppContent as t1.p_2).x()) {
            (setAppContent as t1.p_2).L()
        } else if (loading) {
            val composerImpl = setAppContent as t1.p_2
            // Each branch opens Q with its own key and closes with p(false), so the two branches
            // never share a key.
            composerImpl.Q(1040655339)
            n2_2.a(
                androidx.compose.foundation.layout.c_2.f(f2.l_2.a, AppTheme.progressIndicatorSize),
                (composerImpl.k(ColorLocals.localThemeColors) as ThemeColors).buttonContent,
                0.0f,
                0L,
                0,
                composerImpl,
                6,
                28,
            )
            composerImpl.p(false)
        } else {
            val composerImpl = setAppContent as t1.p_2
            composerImpl.Q(1040857614)
            val style = (composerImpl.k(s3_2.a) as Typography).f
            val color = (composerImpl.k(ColorLocals.localThemeColors) as ThemeColors).buttonContent
            n3_2.b(
                label,
                null,
                color,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composerImpl,
                0,
                0,
                65530,
            )
            composerImpl.p(false)
        }
        return Unit
    }
}
