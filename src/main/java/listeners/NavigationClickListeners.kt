package listeners

import android.view.View
import com.taltevio.jde.samba.ui.screens.tastethedifference.TasteTheDifferenceFragment

/** A toolbar's navigation click, one role a [kind]: 11 is taste the difference's back, through its view model; 13 drink details' back. */
class NavigationClickListeners(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            11 -> (target as TasteTheDifferenceFragment).viewModel.onNavigateBack()
            // 13: drink details' back arrow, as the system back.
            13 -> (target as androidx.fragment.app.Fragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> error("NavigationClickListeners kind $kind")
        }
    }
}
