package app.ui.content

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
 * Case 0 shows the label as given, while case 1 and every higher index use it as a translation
 * key. arg3 must be a Number.
 */
class TextLabelFunction(val label: String, val caseIndex: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? = when (caseIndex) {
        0 -> {
            val setContent = arg1 as RowScope
            val setAppContent = arg2 as t1.m_2
            // The flags are read as an Int, so any Number type works.
            val setIsDefaultActivity = (arg3 as Number).toInt()
            // nothing changed and the composer may skip
            if ((setIsDefaultActivity and 0x11) == 16 && (setAppContent as t1.p_2).x()) {
                (setAppContent as t1.p_2).L()
            } else {
                val typographyLocal = s3_2.a
                val composerImpl = setAppContent as t1.p_2
                // Typography field f with the buttonContent color matches the idle label in
                // ButtonLabelFunction.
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
                val modifierCompanion = f2.l_2.a
                val spacing = AppTheme.horizontalSpacing
                // horizontalSpacing feeds both the inner and the outer modifier call.
                val modifier = androidx.compose.foundation.layout.b_2.g(
                    androidx.compose.foundation.layout.b_2.i(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13),
                    spacing,
                    0.0f,
                    2,
                )
                // The label is looked up through TitleTranslation rather than shown raw. The
                // lookup needs the composer, so it only works during composition.
                val title = translate(TitleTranslation(label), setAppContent)
                val typographyLocal = s3_2.a
                val composerImpl = setAppContent as t1.p_2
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
        else -> {
            val setContent = arg1 as f1.c_2
            val setAppContent = arg2 as t1.m_2
            val setIsDefaultActivity = (arg3 as Number).toInt()
            if ((setIsDefaultActivity and 0x11) == 16 && (setAppContent as t1.p_2).x()) {
                (setAppContent as t1.p_2).L()
            } else {
                // Unlike case 1, verticalSpacing goes into the inner call, and e1.w_2.b wraps the
                // result.
                val modifier = e1.w_2.b(
                    androidx.compose.foundation.layout.b_2.g(
                        androidx.compose.foundation.layout.b_2.i(
                            f2.l_2.a,
                            0.0f,
                            AppTheme.verticalSpacing,
                            0.0f,
                            0.0f,
                            13,
                        ),
                        AppTheme.horizontalSpacing,
                        0.0f,
                        2,
                    ),
                )
                val title = translate(TitleTranslation(label), setAppContent)
                // Every label gets the same shared description text.
                val description = translate(CommonTranslations.description, setAppContent)
                val colorLocal = r1.i0_2.a
                a.b_2.n(
                    modifier,
                    title,
                    description,
                    ((setAppContent as t1.p_2).k(colorLocal) as r1.f0_2).b,
                    setAppContent,
                    0,
                    0,
                )
            }
            Unit
        }
    }
}
