package routes

/**
 * A destination of the UI kit's onboarding navigation graph: its route string, the destination it
 * is reached from (null for the root) and its argument names.
 */
abstract class NavRoute(
    val route: String,
    val parent: NavRoute?,
    val args: Array<String>,
)
