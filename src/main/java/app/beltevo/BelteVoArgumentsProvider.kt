/*
 * For type code 0, returns the fragment's arguments and throws IllegalStateException when they are
 * null; any other code returns the fragment itself.
 */
package app.beltevo

import com.taltevio.jde.samba.ui.screens.beltevo.BelteVoFragment

internal class BelteVoArgumentsProvider(
    private val type: Int,
    private val fragment: BelteVoFragment
) : () -> Any {

    override fun invoke(): Any = when (type) {
        0 -> {
            val f = fragment
            f.arguments ?: throw IllegalStateException("Fragment $f has null arguments")
        }
        else -> fragment
    }
}
