/*
 * Holds a single callback, showLoadingOnRemoteFetch, that takes no arguments and returns nothing.
 */
package fetchstatus

data class FetchingStatusParams(
    val showLoadingOnRemoteFetch: () -> Unit
)
