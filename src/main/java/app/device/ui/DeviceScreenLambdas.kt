package app.device.ui

import androidx.compose.foundation.layout.FillElement
import e1.v_2
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.ColorScheme
import r1.i0_2
import r1.n2_2
import r1.n3_2
import androidx.compose.material3.Typography
import r1.s3_2
import r1.x2_2
import androidx.compose.runtime.PersistentCompositionLocalMap
import t1.r2_2
import ui.colors.AppColors
import ui.colors.ColorLocals
import ui.compose.ComposeOutlines
import ui.theme.Dimens
import ui.translations.NoServicesTexts
import ui.translations.translate

// Composable lambda bodies, selected by [variant].
class DeviceScreenLambdas(val variant: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as t1.m_2
                // Bits 0-1 equal to 2 mean no inputs changed; if the composer can skip, the whole
                // group is skipped.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as t1.p_2).x()) {
                    (composer as t1.p_2).L()
                } else {
                    val modifier = f2.l_2.a
                    val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                    val horizontalAlignment: f2.e_2 = f2.b_2.C
                    val measurePolicy: v_2 = e1.t_2.a(e1.k_2.c, horizontalAlignment, composer, 48)
                    val impl = composer as t1.p_2
                    val keyHash = impl.P
                    val localMap: PersistentCompositionLocalMap = impl.m()
                    val materialized: f2.o_2 = f2.a_2.d(fillWidth, composer)
                    val nodeFactory: d3.n_2 = d3.i.b
                    // Starts the column's node group; it must be closed by the p(true) call at the
                    // end of this branch.
                    impl.U()
                    // While inserting a new node is created from the factory; otherwise the
                    // existing node is reused.
                    if (impl.O) {
                        impl.l(nodeFactory)
                    } else {
                        impl.d0()
                    }
                    t1.q_2.N(measurePolicy, d3.i.e, composer)
                    t1.q_2.N(localMap, d3.i.d, composer)
                    val keyHashSetter: d3.h_2 = d3.i.f
                    // The key hash is written only on insert or when it differs from the stored
                    // one, so recompositions skip the write.
                    if (impl.O || impl.G() != keyHash) {
                        ComposeOutlines.setKeyHash(keyHash, impl, keyHash, keyHashSetter)
                    }
                    t1.q_2.N(materialized, d3.i.c, composer)
                    val title = translate(NoServicesTexts.title, composer)
                    val sectionSpacing: Float = Dimens.sectionSpacing
                    // Mask 5 applies only the top and bottom values here; start and end keep their
                    // defaults.
                    val titlePadding: f2.o_2 = androidx.compose.foundation.layout.b_2.i(
                        modifier, 0.0f, sectionSpacing, 0.0f, Dimens.titleSpacing, 5
                    )
                    val horizontalPadding: Float = Dimens.horizontalPadding
                    val titleModifier: f2.o_2 =
                        androidx.compose.foundation.layout.b_2.g(titlePadding, horizontalPadding, 0.0f, 2)
                    val typographyLocal: r2_2 = s3_2.a
                    val titleStyle: TextStyle = (impl.k(typographyLocal) as Typography).e
                    n3_2.b(
                        title, titleModifier, (impl.k(i0_2.a) as ColorScheme).a, 0L, null, null, null, 0L, null,
                        x3.g_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65016
                    )
                    val description = translate(NoServicesTexts.description, composer)
                    val descriptionModifier: f2.o_2 = androidx.compose.foundation.layout.b_2.g(
                        androidx.compose.foundation.layout.b_2.i(
                            modifier, 0.0f, 0.0f, 0.0f, Dimens.textBottomSpacing, 7
                        ),
                        horizontalPadding, 0.0f, 2
                    )
                    val descriptionStyle: TextStyle = (impl.k(typographyLocal) as Typography).k
                    n3_2.b(
                        description, descriptionModifier, (impl.k(ColorLocals.colors) as AppColors).secondaryText,
                        0L, null, null, null, 0L, null, x3.g_2(3), 0L, 0, false, 0, 0, null, descriptionStyle,
                        composer, 48, 0, 65016
                    )
                    // The same section spacing is placed above and below the divider so it sits
                    // centred.
                    e1.d_2.a(androidx.compose.foundation.layout.c_2.b(modifier, sectionSpacing), composer)
                    n2_2.a(
                        androidx.compose.foundation.layout.c_2.f(modifier, horizontalPadding),
                        0L, 0.0f, 0L, 0, composer, 6, 30
                    )
                    e1.d_2.a(androidx.compose.foundation.layout.c_2.b(modifier, sectionSpacing), composer)
                    // Closes the node group opened by U(); skipping this unbalances the composer.
                    impl.p(true)
                }
            }
            1 -> {
                val composer = p1 as t1.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as t1.p_2).x()) {
                    (composer as t1.p_2).L()
                } else {
                    x2_2.a(
                        null, null, null, null, null, 0, 0L, 0L, null,
                        DeviceOverviewComposables.overviewContent, composer, 805306368, 511
                    )
                }
            }
            2 -> {
                val composer = p1 as t1.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as t1.p_2).x()) {
                    (composer as t1.p_2).L()
                } else {
                    x2_2.a(
                        null, null, null, null, null, 0, 0L, 0L, null,
                        DeviceOverviewComposables.servicesContent, composer, 805306368, 511
                    )
                }
            }
            else -> {
                val composer = p1 as t1.m_2
                // The fallback variant draws nothing and only skips when allowed.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as t1.p_2
                    if (impl.x()) {
                        impl.L()
                    }
                }
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val Variant0 = DeviceScreenLambdas(0)

        @JvmField
        val Variant1 = DeviceScreenLambdas(1)

        @JvmField
        val Variant2 = DeviceScreenLambdas(2)

        @JvmField
        val Variant3 = DeviceScreenLambdas(3)
    }
}
