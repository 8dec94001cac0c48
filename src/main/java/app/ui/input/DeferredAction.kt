/*
 * Packs two zero-argument actions into one lambda type. The constructor used sets switchIndex, and
 * invoke() branches on it, casting target and num back to the types that constructor stored.
 */
package app.ui.input

import kotlin.jvm.internal.Lambda

class DeferredAction : Lambda<Any?>, () -> Any? {
    @JvmField val switchIndex: Int
    @JvmField val target: Any?
    @JvmField val num: Any?
    @JvmField val flag: Boolean

    constructor(textState: j1.t0_2, focusRequest: k2.r_2, flag: Boolean) : super(0) {
        switchIndex = 1
        target = textState
        num = focusRequest
        this.flag = flag
    }

    /**
     * Takes its arguments in a different order from the other constructor. Its index 0 action
     * passes key to registry.a.b only when flag is true, and returns Unit either way.
     */
    constructor(flag: Boolean, registry: a9.g_2, key: String) : super(0) {
        switchIndex = 0
        this.flag = flag
        target = registry
        num = key
    }

    override fun invoke(): Any? {
        when (switchIndex) {
            0 -> {
                if (flag) {
                    val registry = target as a9.g_2
                    val key = num as String
                    registry.a.b(key)
                }
                return Unit
            }
            else -> {
                val textState = target as j1.t0_2
                // The index 1 action always returns true. Flag matters only when b() is true: then
                // a false flag lets the controller call run if c is non-null.
                if (!textState.b()) {
                    (num as k2.r_2).a(k2.l_2.g)
                } else if (!flag) {
                    val controller = textState.c
                    if (controller != null) {
                        (controller as e3.n1_2).b()
                    }
                }
                return true
            }
        }
    }
}
