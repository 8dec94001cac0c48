/*
 * Bound two-argument function reference whose switchIndex picks the call. Index 0 forwards a
 * direction and an optional rectangle to AndroidComposeView.f on the bound view. Any other index
 * computes a boolean for a descriptor element.
 */
package app.ui.input

import androidx.compose.ui.platform.AndroidComposeView
import kotlin.jvm.internal.FunctionReferenceImpl

class FocusDispatchAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val switchIndex: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (switchIndex) {
            0 -> {
                val direction = p1 as k2.c_2
                val focusedRect = p2 as l2.d_2?
                AndroidComposeView.f(receiver as AndroidComposeView, direction, focusedRect)
            }
            else -> {
                val descriptor = p1 as ht.g_2
                val index = (p2 as Number).toInt()
                val marker = receiver as mt.l_2
                // True only when i(index) is false and c() on h(index) is true. The result is
                // written to the receiver's b before it is returned.
                val absent = !descriptor.i(index) && descriptor.h(index).c()
                marker.b = absent
                absent
            }
        }
    }
}
