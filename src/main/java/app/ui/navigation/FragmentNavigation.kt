package app.ui.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/** Follows [directions] in the navigation graph that hosts this fragment. */
fun Fragment.navigate(directions: NavDirections) = findNavController().navigate(directions)
