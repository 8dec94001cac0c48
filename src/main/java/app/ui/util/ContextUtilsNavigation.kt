package app.ui.util

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections

/** The screens' guarded navigation under the name they call it: see [popBackStackIfCurrent]. */
object ContextUtils {
    @JvmStatic
    fun navigate(fragment: Fragment, directions: NavDirections) = fragment.popBackStackIfCurrent(directions)
}
