/*
 * Function reference that passes a point array to the node's layout coordinates for conversion to
 * screen space. It does nothing when no coordinates are set or when g() reports false, and it
 * always returns Unit.
 */
package app.compose.input

import kotlin.jvm.internal.FunctionReferenceImpl

class LocalToScreenFunction(
    val node: TextInputNode,
) : FunctionReferenceImpl(
    1,
    kotlin.jvm.internal.k_2::class.java,
    "localToScreen",
    "startInput\$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter\$LegacyPlatformTextInputNode;[F)V",
    0,
), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // h receives this same array and its return is ignored, so any converted point reaches the
        // caller only through the array it passed in.
        val point: FloatArray = (p1 as m2.d0_2).a
        var coords = node.layoutCoordinates.value as b3.r_2?
        if (coords != null) {
            // Only transform while the coordinates are still attached.
            if (!coords.g()) {
                coords = null
            }
            if (coords != null) {
                coords.h(point)
            }
        }

        return Unit
    }
}
