/*
 * On each call, returns the fragment's arguments when kind is 0 and the fragment itself for any
 * other kind.
 */
package app.belvitec

import com.taltevio.jde.samba.ui.screens.beltevo.result.BelteVoResultFragment

class FragmentArgumentsProvider(
    val fragment: BelteVoResultFragment,
    private val _kind: Int,
) : () -> Any {
    override fun invoke(): Any = when(_kind){
        // Null arguments throw IllegalStateException naming the fragment instead of returning
        // null.
        0 -> fragment.arguments ?: throw IllegalStateException("Fragment " + fragment.toString() + " has null arguments")
        else -> fragment
    }

}
