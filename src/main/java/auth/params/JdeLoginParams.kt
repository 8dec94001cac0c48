/*
 * Groups a client code with an optional, nullable challenge code as one immutable value.
 */
package auth.params

data class JdeLoginParams(
    val clientCode: String,
    val challengeCode: String?,
)
