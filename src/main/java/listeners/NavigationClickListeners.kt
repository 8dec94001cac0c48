package listeners

import android.view.View
import com.taltevio.jde.samba.ui.screens.tastethedifference.TasteTheDifferenceFragment

/** A toolbar's navigation click, one role a [kind]: 11 is taste the difference's back, through its view model. */
class NavigationClickListeners(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            11 -> (target as TasteTheDifferenceFragment).viewModel.onNavigateBack()
            else -> error("NavigationClickListeners kind $kind")
        }
    }
}
