package app.source

/**
 * Hands the graph's unauthorized API source to the guest-profile creator (kind 6 in the graph).
 */
class ComponentSupplier(
    val unauthorizedApi: Any?,
    val kind: Int,
)
