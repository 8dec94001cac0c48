package listeners

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.cylelio.CyleLioViewModel
import app.cylelio.NavigateToCyleLio
import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink

/**
 * A drink card's click on the drink details (kind 13: a custom drink card opens that drink's
 * details, through the screen's view model).
 */
class DrinkClickListener(
    private val kind: Int,
    private val fragment: Fragment,
    private val drink: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        ViewModelProvider(fragment)[CyleLioViewModel::class.java].emitEvent(NavigateToCyleLio(drink as CustomDisplayDrink))
    }
}
