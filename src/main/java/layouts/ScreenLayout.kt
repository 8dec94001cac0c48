package layouts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * How a screen builds its view and shows its view model's content: BaseFragment inflates it in
 * onCreateView and hands it each content state.
 */
interface ScreenLayout {
    fun inflate(inflater: LayoutInflater, container: ViewGroup?): View

    fun render(content: Any)
}
