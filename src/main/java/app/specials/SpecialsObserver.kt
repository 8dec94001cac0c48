/*
 * Serves as both Consumer and Callback for SpecialsFragment, so a single class handles both
 * content states and navigation events.
 */
package app.specials

import app.core.Callback
import app.core.Consumer
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioActivity

// mode 0 renders the content state, any other mode handles navigation events
class SpecialsObserver(
    private val fragment: SpecialsFragment,
    private val mode: Int
) : Consumer, Callback {

    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                val state = value as SpecialDrinkContent
                fragment.adapter.f(state.specialWelriLin)
            }
            else -> {
                val event = value as NavigateToCyleLio
                fragment.apply {
                    // requireContext throws if the fragment is no longer attached when the event
                    // arrives.
                    startActivity(CyleLioActivity.newIntent(requireContext(), event.drinkIdLink))
                }
            }
        }
    }
}
