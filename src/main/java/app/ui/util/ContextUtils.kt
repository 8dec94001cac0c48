package app.ui.util

// The screens' guarded navigation: a fragment follows its directions only while it is the current
// destination (the first commit calls it ContextUtils.navigate(fragment, directions) and navigateSafely). The
// app's Compose dialogs, theme and back button, the toolbar's back navigation and the HAL link parser stand
// aside in ContextUtilsScreenRoles.kt until their classes join; the copies of library code (RxJava's error
// hook, Hilt's context fix, kotlin-reflect, PermissionChecker, SRP's big integers, CameraX, emoji2, media3) in
// ContextUtilsLibraryRoles.kt (both outside the build).

import androidx.fragment.app.Fragment
import androidx.navigation.ActivityNavigator.Destination as ActivityDestination
import androidx.navigation.NavController as AppNavigator
import androidx.navigation.NavDirections as Directions
import androidx.navigation.fragment.FragmentNavigator.Destination as FragmentDestination
import androidx.navigation.fragment.NavHostFragment as SharedHelpers

public fun Fragment.popBackStackIfCurrent(navDirections: Directions) {
    val navController: AppNavigator = SharedHelpers.findNavController(this)
    val currentDestination = navController.currentDestination

    // A fragment destination without a class name is an error. A null destination yields null and
    // navigates nowhere.
    val destinationFragmentClassName = when (currentDestination) {
        is FragmentDestination -> currentDestination.className ?: throw IllegalStateException("Fragment class was not set")
        else -> (navController.currentDestination as? ActivityDestination)?.component?.className
    }

    // Navigates only when the current destination is this fragment's own class.
    if (destinationFragmentClassName == this::class.java.name) {
        navController.navigate(
            navDirections.actionId,
            navDirections.arguments,
            null
        )
    }
}
