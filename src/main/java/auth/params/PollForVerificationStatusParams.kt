/*
 * Wraps a single device code string as an immutable value.
 */
package auth.params

data class PollForVerificationStatusParams(
    val deviceCode: String
)
