/*
 * Carries a URL that CapsuleDetailsUiHandler opens directly with openUrl.
 */
package app.capsule

data class OpenUrlEvent(
    @JvmField val url: String,
) : CapsuleDetailsEvent
