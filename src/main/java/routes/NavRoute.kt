package routes

/**
 * A destination of the UI kit's onboarding navigation graph: its route string, the destination it
 * is reached from (null for the root) and its argument names.
 */
abstract class NavRoute(
    val route: String,
    val parent: NavRoute?,
    val args: Array<String>,
) {
    /** Where the route's own sub-destinations hang (its network list, "root/WIFI_MANUAL_SELECTION/{}"). */
    val root: String get() = route

    /** The route's navigation pattern: under its parent's route, then its arguments, "parent/name/{a}/{b}". */
    fun routePattern(): String =
        (parent?.let { it.route + "/" } ?: "") + route + "/" + args.joinToString("}/{", "{", "}")
}
