/*
 * Draws one text label inside a composable lambda, chosen by caseIndex in asideCases: either a
 * label shown as given in the button colour, or a translated title in the item-label colour with
 * theme spacing. Each case reads its typography and theme colour from the composer's locals, then
 * hands text, colour and style to n3_2.b, unless the change flags let the composer skip.
 */
package app.ui.content

// TextLabelFunction's cases 0 (a button row's label) and 1 (the summary list's title, LazyListBuilder kind 1),
// set aside unchanged outside the build; they rejoin TextLabelFunction.kt's `when` with their callers. Case 2 (the
// open network's title and note, DeviceListContent) builds in TextLabelFunction.kt.

import app.ui.colors.ColorLocals
import ui.theme.ThemeColors
import app.ui.theme.AppTheme
import app.ui.translations.CommonTranslations
import ui.translations.TitleTranslation
import app.ui.translations.translate
import androidx.compose.foundation.layout.RowScope
import r1.n3_2
import androidx.compose.material3.Typography
import r1.s3_2

/**
 * caseIndex picks the case. arg1, arg2 and arg3 arrive untyped and each case casts them, so a
 * wrong type throws ClassCastException. Every case returns Unit, and an index other than 0 or 1
 * draws nothing.
 */
private fun TextLabelFunction.asideCases(label: String, caseIndex: Int, arg1: Any?, arg2: Any?, arg3: Any?): Any? = when (caseIndex) {
        0 -> {
            val setContent = arg1 as RowScope
            val setAppContent = arg2 as t1.m_2
            // setIsDefaultActivity holds the call's change flags as a number; only the 0x11 mask
            // test below reads it.
            val setIsDefaultActivity = (arg3 as Number).toInt()
            // nothing changed and the composer may skip
            if ((setIsDefaultActivity and 0x11) == 16 && (setAppContent as t1.p_2).x()) {
                (setAppContent as t1.p_2).L()
            } else {
                val typographyLocal = s3_2.a
                val composerImpl = setAppContent as t1.p_2
                // Case 0 uses Typography's f style and the buttonContent colour, and shows label
                // exactly as passed, with no translation.
                val style = (composerImpl.k(typographyLocal) as Typography).f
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
            }
            Unit
        }
        1 -> {
            val setContent = arg1 as f1.c_2
            val setAppContent = arg2 as t1.m_2
            val setIsDefaultActivity = (arg3 as Number).toInt()
            if ((setIsDefaultActivity and 0x11) == 16 && (setAppContent as t1.p_2).x()) {
                (setAppContent as t1.p_2).L()
            } else {
                // One value, AppTheme.horizontalSpacing, feeds both modifier calls: b_2.i over the
                // companion, then b_2.g over that result. Changing that theme value moves the
                // title in both places.
                val modifierCompanion = f2.l_2.a
                val spacing = AppTheme.horizontalSpacing
                val modifier = androidx.compose.foundation.layout.b_2.g(
                    androidx.compose.foundation.layout.b_2.i(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13),
                    spacing,
                    0.0f,
                    2,
                )
                // Unlike case 0, label is not shown directly: it is wrapped in TitleTranslation
                // and passed through translate with the composer first.
                val title = translate(TitleTranslation(label), setAppContent)
                val typographyLocal = s3_2.a
                val composerImpl = setAppContent as t1.p_2
                // Case 1 uses Typography's c style and the itemLabel colour, and it passes the
                // built modifier where case 0 passes null.
                val style = (composerImpl.k(typographyLocal) as Typography).c
                n3_2.b(
                    title,
                    modifier,
                    (composerImpl.k(ColorLocals.localThemeColors) as ThemeColors).itemLabel,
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
                    48,
                    0,
                    65528,
                )
            }
            Unit
        }
        else -> Unit
    }
