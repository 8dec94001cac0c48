package listeners

import android.view.View
import app.cylelio.NavigateToCyleLio
import app.cylelio.navigator
import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioFragment

/** A drink card's click on the drink details (kind 13: a custom drink card opens that drink's details). */
class DrinkClickListener(
    private val kind: Int,
    private val fragment: CyleLioFragment,
    private val drink: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.navigator.emitEvent(NavigateToCyleLio(drink as CustomDisplayDrink))
    }
}
