package app.device.ui

import actions.ActionLambdas
import app.scan.qr.ActionCardWithList
import app.scan.qr.HelpStepsFooter
import app.scan.qr.ModalSheetScaffold
import androidx.compose.foundation.layout.PaddingValues
import e1.v_2
import e1.w_2
import androidx.compose.ui.text.TextStyle
import previews.PreviewDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.SheetState
import r1.h3_2
import r1.i0_2
import r1.l3_2
import r1.n3_2
import r1.z_2
import androidx.compose.runtime.PersistentCompositionLocalMap
import t1.r2_2
import t1.y_2
import ui.colors.AppColors
import ui.colors.ColorLocals
import ui.compose.ComposeOutlines
import app.ui.theme.AppTypography
import ui.theme.Dimens
import ui.theme.ThemeLocals
import ui.translations.ServicesTexts
import ui.translations.translate
import uikit.R

// Composable lambda bodies with a receiver or content padding, selected by [variant].
class BottomSheetLambdas(val variant: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                p1 as w_2
                val composer = p2 as t1.m_2
                val changed = (p3 as Number).toInt()
                // Mask 0x11 checks both the receiver and composer change bits; 16 means neither
                // changed.
                if ((changed and 0x11) == 16 && (composer as t1.p_2).x()) {
                    (composer as t1.p_2).L()
                } else {
                    val modifier: f2.o_2 = androidx.compose.foundation.layout.b_2.i(
                        f2.l_2.a, 0.0f, 0.0f, 0.0f, Dimens.handleSpacing, 7
                    )
                    val shape: i1.d_2 = i1.e_2.a(Dimens.horizontalPadding)
                    val colorSchemeLocal: r2_2 = i0_2.a
                    l3_2.a(
                        modifier, shape, ((composer as t1.p_2).k(colorSchemeLocal) as ColorScheme).n, 0L, 0.0f, 0.0f,
                        null, DeviceOverviewComposables.dragHandleContent, composer, 12582918, 120
                    )
                }
            }
            1 -> {
                p1 as f1.c_2
                val composer = p2 as t1.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as t1.p_2).x()) {
                    (composer as t1.p_2).L()
                } else {
                    HelpStepsFooter(composer, 0)
                }
            }
            2 -> {
                p1 as f1.c_2
                val composer = p2 as t1.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as t1.p_2).x()) {
                    (composer as t1.p_2).L()
                } else {
                    val modifier: f2.o_2 = androidx.compose.foundation.layout.b_2.i(
                        f2.l_2.a, 0.0f, Dimens.sectionTitleSpacing, 0.0f, Dimens.textBottomSpacing, 5
                    ).j(androidx.compose.foundation.layout.c_2.a)
                    val text = translate(ServicesTexts.sectionTitle, composer)
                    val typographyLocal: y_2 = ThemeLocals.typography
                    val impl = composer as t1.p_2
                    val style: TextStyle = (impl.k(typographyLocal) as AppTypography).sectionTitle
                    n3_2.b(
                        text, modifier, (impl.k(ColorLocals.colors) as AppColors).secondaryText, 0L, null, null,
                        null, 0L, null, x3.g_2(3), 0L, 0, false, 0, 0, null, style, impl, 48, 0, 65016
                    )
                }
            }
            3 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as t1.m_2
                val changed = (p3 as Number).toInt()
                // When bits 1-2 are unset the padding's change state is computed here: 4 if
                // changed, 2 if same.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as t1.p_2).f(padding)) 4 else 2)
                } else {
                    changed
                }
                // Mask 0x13 with value 18 means padding unchanged and skippable; any padding
                // change forces recomposition.
                if ((dirty and 0x13) == 18 && (composer as t1.p_2).x()) {
                    (composer as t1.p_2).L()
                } else {
                    val modifier: f2.o_2 = androidx.compose.foundation.layout.b_2.d(f2.l_2.a, padding)
                        .j(androidx.compose.foundation.layout.c_2.b)
                    val measurePolicy: v_2 = e1.t_2.a(e1.k_2.c, f2.b_2.B, composer, 0)
                    val impl = composer as t1.p_2
                    val keyHash = impl.P
                    val localMap: PersistentCompositionLocalMap = impl.m()
                    val materialized: f2.o_2 = f2.a_2.d(modifier, composer)
                    val nodeFactory: d3.n_2 = d3.i.b
                    impl.U()
                    if (impl.O) {
                        impl.l(nodeFactory)
                    } else {
                        impl.d0()
                    }
                    t1.q_2.N(measurePolicy, d3.i.e, composer)
                    t1.q_2.N(localMap, d3.i.d, composer)
                    val keyHashSetter: d3.h_2 = d3.i.f
                    if (impl.O || impl.G() != keyHash) {
                        ComposeOutlines.setKeyHash(keyHash, impl, keyHash, keyHashSetter)
                    }
                    t1.q_2.N(materialized, d3.i.c, composer)
                    val deviceImage = R.drawable.ic_temp_device_image
                    // Remembered group keyed by this constant; its open and p(false) close must
                    // stay paired.
                    impl.Q(1356862604)
                    var onClick = impl.G()
                    // The action is created only on first composition and stored, so the same
                    // instance is reused across recompositions.
                    if (onClick === t1.l_2.a) {
                        onClick = ActionLambdas(0)
                        impl.a0(onClick)
                    }
                    val action = onClick as () -> Unit
                    impl.p(false)
                    // The device name and image here are fixed values, not read from device info.
                    ActionCardWithList("Airfryer 5000 Series XXL", deviceImage, true, action, composer, 3462)
                    impl.p(true)
                }
            }
            else -> {
                val padding = p1 as PaddingValues
                val composer = p2 as t1.m_2
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as t1.p_2).f(padding)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as t1.p_2).x()) {
                    (composer as t1.p_2).L()
                } else {
                    val modifier: f2.o_2 = androidx.compose.foundation.layout.b_2.d(f2.l_2.a, padding)
                        .j(androidx.compose.foundation.layout.c_2.b)
                    val measurePolicy: v_2 = e1.t_2.a(e1.k_2.c, f2.b_2.B, composer, 0)
                    val impl = composer as t1.p_2
                    val keyHash = impl.P
                    val localMap: PersistentCompositionLocalMap = impl.m()
                    val materialized: f2.o_2 = f2.a_2.d(modifier, composer)
                    val nodeFactory: d3.n_2 = d3.i.b
                    impl.U()
                    if (impl.O) {
                        impl.l(nodeFactory)
                    } else {
                        impl.d0()
                    }
                    t1.q_2.N(measurePolicy, d3.i.e, composer)
                    t1.q_2.N(localMap, d3.i.d, composer)
                    val keyHashSetter: d3.h_2 = d3.i.f
                    if (impl.O || impl.G() != keyHash) {
                        ComposeOutlines.setKeyHash(keyHash, impl, keyHash, keyHashSetter)
                    }
                    t1.q_2.N(materialized, d3.i.c, composer)
                    val initialValue = h3_2.Expanded
                    val density: d4.c_2 = PreviewDefaults.density()
                    // The sheet state starts expanded with the preview density, so it opens fully
                    // shown.
                    ModalSheetScaffold(
                        SheetState(true, density, initialValue, z_2.j, false),
                        DeviceOverviewComposables.sheetContent, composer, 48
                    )
                    // Closes the column node group opened by U() above.
                    impl.p(true)
                }
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val Variant0 = BottomSheetLambdas(0)

        @JvmField
        val Variant1 = BottomSheetLambdas(1)

        @JvmField
        val Variant2 = BottomSheetLambdas(2)

        @JvmField
        val Variant3 = BottomSheetLambdas(3)

        @JvmField
        val Variant4 = BottomSheetLambdas(4)
    }
}
