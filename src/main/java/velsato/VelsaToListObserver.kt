/*
 * Handles values from the view model based on kind: it either passes the state's drinks to the
 * activity's adapter or opens the details screen for a tapped drink.
 */
package velsato

import android.content.Intent
import com.taltevio.jde.samba.ui.screens.velsato.VelsaToListActivity
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioActivity
import app.core.Callback
import app.core.Consumer

class VelsaToListObserver(
    private val activity: VelsaToListActivity,
    private val kind: Int,
) : Consumer, Callback {

    // Kind 0 renders the list state, any other kind handles navigation events.
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val state = value as VelsaToListState
                activity.adapter.f(state.drinks)
            }
            else -> {
                val event = value as NavigateToCyleLio
                val intent = Intent(activity, CyleLioActivity::class.java).apply {
                    // Only the drink's idLink is passed, under the drinkIdLink key.
                    putExtra("drinkIdLink", event.drink.idLink)
                }
                activity.startActivity(intent)
            }
        }
    }
}
