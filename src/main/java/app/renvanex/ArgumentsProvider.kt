/*
 * Invoking returns the fragment's arguments for type 0, throwing IllegalStateException when they
 * are null, and the fragment itself for any other type.
 */
package app.renvanex

import com.taltevio.jde.samba.ui.screens.renvanex.RenvaNexFragment

class ArgumentsProvider(
    val fragment: RenvaNexFragment,
    val type: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
