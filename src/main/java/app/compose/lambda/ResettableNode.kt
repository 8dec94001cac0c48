package app.compose.lambda

class ResettableNode : f2.n_2(), d3.k_2, d3.i1_2 {
    @JvmField
    var activeHandle: g1.v_2? = null

    /**
     * While false, V() only reads the handle and neither acquires nor releases.
     */
    @JvmField
    var isAttached = false

    // Re-reads the observed handle; while active, releases the previous one and acquires the new one.
    override fun V() {
        val lambda = kotlin.jvm.internal.a0_2(0)
        d3.f_2.q(this, SwitchingLambda(0, lambda, this))
        val handle = lambda.c as g1.v_2?
        if (isAttached) {
            activeHandle?.b()
            handle?.a()
            activeHandle = handle
        }
    }

    override fun q0(): Boolean = false

    /**
     * Clearing the handle after releasing it keeps a later release from repeating on the same
     * handle.
     */
    override fun v0() {
        activeHandle?.b()
        activeHandle = null
    }
}
