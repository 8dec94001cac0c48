package app.onboarding4

import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.ui.content.ComposeScreenLambda
import app.ui.theme.Dimens
import e1.p0_2
import r1.f0_2
import r1.i0_2
import r1.l3_2
import kotlin.Unit

/** Content slots: kind 0 lays out the modal bottom sheet content, any other kind the padded screen content. */
class ComposeSlotLambda(
    val route: ConnectionState,
    val onAction: mq.k_2,
    val kind: Int,
) : mq.o_2 {
    /**
     * The three arguments are the slot receiver, the composer and the change flags; kind picks
     * which of the two slot bodies runs.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? = when (kind) {
        0 -> {
            val inner = arg1 as e1.w_2
            val composer = arg2 as t1.p_2
            val flags = (arg3 as Number).toInt()
            // Bits 6 hold whether the receiver changed; when the caller left them unset, the
            // receiver is compared here (4 changed, 2 same). A result of 18 under mask 19 means
            // nothing changed, so a skipping composer may skip the whole body.
            if (((if ((flags and 6) == 0) flags or (if (composer.f(inner)) 4 else 2) else flags) and 19) == 18 && composer.x()) {
                composer.L()
            } else {
                composer.Q(691395623)
                // Orientation 1 is portrait in Configuration; the sheet padding depends on it.
                val isPortraitNow = (composer.k(AndroidCompositionLocals_androidKt.a) as Configuration).orientation == 1
                composer.p(false)
                // Portrait pads both sides and the bottom; landscape pads only the bottom and
                // bounds the width between the landscape minimum and maximum instead.
                val modifier2 = if (isPortraitNow) {
                    androidx.compose.foundation.layout.b_2.i(
                        f2.l_2.a,
                        Dimens.sheetHorizontalPadding,
                        0f,
                        Dimens.sheetHorizontalPadding,
                        Dimens.sheetBottomPadding,
                        2,
                    )
                } else {
                    androidx.compose.foundation.layout.c_2.k(
                        androidx.compose.foundation.layout.b_2.i(f2.l_2.a, 0f, 0f, 0f, Dimens.sheetBottomPadding, 7),
                        Dimens.landscapeSheetMinWidth,
                        Dimens.landscapeSheetMaxWidth,
                    )
                }
                // The sheet surface takes its color from the theme value read through the composer
                // and its shape from the sheet corner radius.
                l3_2.a(
                    inner.a(modifier2, f2.b_2.C),
                    i1.e_2.a(Dimens.sheetCornerRadius),
                    (composer.k(i0_2.a) as f0_2).n,
                    0L,
                    0f,
                    0f,
                    null,
                    c2.g_2.b(
                        635262296,
                        ComposeScreenLambda(6, route, onAction),
                        composer,
                    ),
                    composer,
                    12582912,
                    120,
                )
            }
            Unit
        }
        else -> {
            val innerPadding = arg1 as p0_2
            val composer = arg2 as t1.p_2
            val flags = (arg3 as Number).toInt()
            // Same change-flag merge as the sheet slot, applied to the inner padding.
            val combined = if ((flags and 6) == 0) flags or (if (composer.f(innerPadding)) 4 else 2) else flags
            if ((combined and 19) == 18 && composer.x()) {
                composer.L()
            } else {
                val paddedModifier = androidx.compose.foundation.layout.b_2.d(f2.l_2.a, innerPadding)
                val measurePolicy = e1.p_2.e(f2.b_2.c, false)
                val compositeKeyHash = composer.P
                val currentProviderValues = composer.m()
                val mergedModifier = f2.a_2.d(paddedModifier, composer)
                val nodeFactory = d3.i.b
                // The layout node is created only while inserting; otherwise the existing node is
                // reused before its properties are updated.
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                t1.q_2.N(measurePolicy, d3.i.e, composer)
                t1.q_2.N(currentProviderValues, d3.i.d, composer)
                val setCompositeKeyHash = d3.i.f
                // The composite key hash is written only on insert or when it differs from the
                // stored one, avoiding redundant updates.
                if (composer.O ||
                    composer.G() != compositeKeyHash
                ) {
                    rs.a_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                t1.q_2.N(mergedModifier, d3.i.c, composer)
                org.eclipse.paho.client.mqttv3.p_2.h(route, onAction, composer, 0)
                // Closes the node group opened before the node was created or reused.
                composer.p(true)
            }
            Unit
        }
    }
}
