package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Follows [directions] only when the current destination knows its action, so a second tap while
 * the first navigation is under way (or a graph without that action) does nothing.
 */
fun navigateSafely(fragment: Fragment, directions: NavDirections) {
    val navController = fragment.findNavController()
    if (navController.currentDestination?.getAction(directions.actionId) != null) {
        navController.navigate(directions)
    }
}
