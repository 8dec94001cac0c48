package h

/**
 * The launcher's `s_2.k()`, called with no arguments right after `super.onCreate`. No other file
 * calls this class and the tree gives no clue what the call did, so it has no effect to reproduce:
 * `k()` does nothing.
 */
object s_2 {
    @JvmStatic
    fun k() {
    }
}
