/*
 * Builds an f2.o_2 by passing f2.l_2.a, the captured flags and onClick to
 * androidx.compose.foundation.a_2.c. The value read through composer.k picks the interaction
 * source: anything but a g1_2, null included, gets a d1.i, and a g1_2 gets null.
 */
package app.compose.lambda

import app.compose.lambda.a1_2
import app.compose.lambda.g1_2

class IndicationModifierFactory(
    private val enabled: Boolean,
    private val label: String?,
    private val onClickLabel: k3.g_2?,
    private val onClick: () -> Unit,
) : Function3<f2.o_2, Any?, Any?, f2.o_2> {

    override fun invoke(p1: f2.o_2, p2: Any?, p3: Any?): f2.o_2 {
        val composer = p2 as t1.p_2
        @Suppress("UNUSED_VARIABLE")
        val changed = p3 as Int

        // Each Q is matched by a p(false); the inner ones close inside their branch, and this
        // outer one closes in also after the result exists.
        composer.Q(-756081143)
        val indicationNodeFactory = composer.k(androidx.compose.foundation.d_2.a) as a1_2?
        val interactionSource = when (indicationNodeFactory) {
            !is g1_2 -> {
                composer.Q(617248189)
                var result = composer.G()
                // On the t1.l_2.a sentinel a new d1.i is created and handed to a0; any other value
                // from G() is reused.
                if (result === t1.l_2.a) {
                    result = d1.i()
                    composer.a0(result)
                }
                composer.p(false)
                result as d1.i
            }
            else -> {
                composer.Q(617140216)
                composer.p(false)
                null
            }
        }

        return androidx.compose.foundation.a_2.c(
            f2.l_2.a,
            interactionSource,
            indicationNodeFactory,
            enabled,
            label,
            onClickLabel,
            onClick
        ).also {
            composer.p(false)
        }
    }
}
