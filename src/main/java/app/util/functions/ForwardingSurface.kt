/*
 * A Surface that forwards size, band and variant queries to delegate. On layout it stores payload
 * on target, lays out other, and then prunes target's state.
 */
package app.util.functions

import app.compose.lambda.EntryFilter

class ForwardingSurface(
    private val delegate: Surface,
    private val target: WaveHelper,
    private val payload: Int,
    private val other: Surface,
    private val mode: Int
) : Surface {
    override fun bandCount() = delegate.bandCount()

    override fun variant() = delegate.variant()

    override val height: Int
        get() = delegate.height

    override val width: Int
        get() = delegate.width

    override fun layout() {
        when (mode) {
            // Mode 0 sets pendingNext and, after other's layout, removes the map entries matched
            // by an EntryFilter of kind 4. Any other mode sets next instead.
            0 -> {
                target.pendingNext = payload
                other.layout()
                target.map.entries.removeAll(EntryFilter(target, 4))
            }
            else -> {
                target.next = payload
                other.layout()
                // next is read again after other.layout(), so any value set during that layout is
                // the one released.
                target.releaseFrom(target.next)
            }
        }
    }

}
