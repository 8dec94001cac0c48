package app.cylelio.nav

import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebutton.ChangeMachineButtonFragment

class FragmentArgumentsProvider(
    private val fragment: ChangeMachineButtonFragment,
    private val mode: Int,
) : () -> Any {

    // mode 0 provides the fragment arguments, any other mode the fragment itself
    override fun invoke(): Any {
        return when (mode) {
            // Throws instead of returning null so a fragment opened without arguments fails
            // immediately.
            0 -> fragment.arguments ?: error("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
