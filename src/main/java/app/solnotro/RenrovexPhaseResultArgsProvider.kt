package app.solnotro

import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.result.RenrovexPhaseResultFragment

/** Returns the arguments bundle provided to the fragment (kind 0) or the fragment itself */
class RenrovexPhaseResultArgsProvider(
    private val fragment: RenrovexPhaseResultFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val fragment = this.fragment
                // Fragments opened without arguments fail here immediately instead of later,
                // during argument parsing.
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> return fragment
        }
    }
}
