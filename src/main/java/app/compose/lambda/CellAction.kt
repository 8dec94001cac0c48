/*
 * A one-argument lambda whose label selects one of two actions built from the captured target,
 * origin, delta and options. Label 0 takes the first branch and any other label the second, and
 * both return Unit.
 */
package app.compose.lambda

class CellAction(
    @JvmField val target: Any?,
    @JvmField val origin: Long,
    @JvmField val delta: Long,
    @JvmField val options: Any?,
    @JvmField val label: Int
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        when (label) {
            0 -> {
                p as d3.i0_2
                p.a()
                val style = options as o2.c_2
                o2.d_2.C(p, target as m2.t0_2, origin, delta, 0f, style, 104)
            }

            else -> {
                val canvas = p as b3.s0_2
                val layerBlock = options as c.e_2
                val placeable = target as b3.t0_2
                // Both values hold two packed 32-bit ints; they are added component-wise.
                val offset = e9.a_2.d(
                    (origin shr 32).toInt() + (delta shr 32).toInt(),
                    (origin and 0xffffffffL).toInt() + (delta and 0xffffffffL).toInt()
                )
                b3.s0_2.a(canvas, placeable)
                placeable.e0(d4.h_2.c(offset, placeable.g), 0f, layerBlock)
            }
        }
        return Unit
    }
}
