package layouts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * How a screen builds its view: BaseFragment inflates it in onCreateView.
 */
fun interface ScreenLayout {
    fun inflate(inflater: LayoutInflater, container: ViewGroup?): View
}
