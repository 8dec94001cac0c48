package app.brewing

import com.taltevio.jde.samba.ui.screens.brewingflow.result.BrewingResultFragment

/**
 * Kind 0 supplies the fragment's arguments bundle, any other kind supplies the fragment itself.
 */
class BrewingResultArgumentsProvider(
    private val fragment: BrewingResultFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Throws rather than returning null, so callers can rely on a non-null bundle.
        0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
