/*
 * Renders one row of a search result list with Compose. Type 0 draws a divider followed by a guide
 * step. Any other type draws a search-failed reason, then a divider unless the row is the last
 * one. p2 is the row index into items, while allItems gives the step's position or the count of
 * rows.
 */
package app.search

import com.google.common.collect.ImmutableList
import com.jdecoffee.lorbarista.R
import com.philips.cl.daconnect.uikit.data.model.ui.UiSearchFailedReason
import components.FullWidthDivider
import guide.GuideStep
import search.SearchFailedReason
import theme.Dimens
import kotlin.jvm.functions.Function4

class SearchResultItemContent(
    private val items: List<*>,
    private val allItems: List<*>,
    private val type: Int,
) : Function4<f1.c_2, Int, t1.m_2, Int, Unit> {
    override fun invoke(p1: f1.c_2, p2: Int, p3: t1.m_2, p4: Int) {
        val composer = p3 as t1.p_2
        var i = p4
        // Flag bits are only filled in where p4 leaves them clear. For example, with p4 = 0,
        // composer.f true and composer.d false, i becomes 0x4 or 0x10 = 0x14.
        if (p4 and 0x6 == 0) {
            i = i or if (composer.f(p1)) 0x4 else 0x2
        }
        if (p4 and 0x30 == 0) {
            i = i or if (composer.d(p2)) 0x20 else 0x10
        }
        // In the example, 0x14 and 0x93 give 0x10, which is not 0x92, so the body runs without
        // calling composer.x().
        if (i and 0x93 != 0x92 || !composer.x()) {
            when (type) {
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    val guideStep = (items as ImmutableList<GuideStep>)[p2]
                    composer.Q(1637720361)
                    FullWidthDivider(
                        androidx.compose.foundation.layout.c_2.b(f2.l_2.a, a.b_2.A(composer, R.dimen.spacing_3x)),
                        composer
                    )
                    // Passes the step's 1-based position in allItems, so the third entry passes 3,
                    // and a step absent from allItems passes 0.
                    org.eclipse.paho.client.mqttv3.p_2.c(
                        (allItems as ImmutableList<*>).indexOf(guideStep) + 1,
                        guideStep,
                        null,
                        composer,
                        0
                    )
                    // Each composer.Q call is matched by a composer.p(false) call: one here, and
                    // two in the else branch for its two Q calls.
                    composer.p(false)
                }

                else -> {
                    val reason = items[p2] as UiSearchFailedReason
                    composer.Q(514336274)
                    SearchFailedReason(reason, composer, 0)
                    composer.Q(432234605)
                    // No divider after the last entry
                    if (p2 != allItems.size - 1) {
                        // With allItems of size 3, rows 0 and 1 get this divider and row 2 does
                        // not.
                        FullWidthDivider(
                            androidx.compose.foundation.layout.c_2.b(f2.l_2.a, Dimens.listDividerPadding),
                            composer
                        )
                    }
                    composer.p(false)
                    composer.p(false)
                }
            }
        } else {
            // This runs only when the masked flags equal 0x92 and composer.x() returns true, and
            // in that case no row content is emitted.
            composer.L()
        }
    }
}
