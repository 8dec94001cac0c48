package app.wifi.screens

import androidx.navigation.NavHostController

/**
 * Bound function reference to a method on navController, held as the receiver, adapted to a ()
 * -> Unit.
 */
class NavigateUpReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val variant: Int
) : kotlin.jvm.internal.AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        // Every variant calls the same navigateUp(), and any Boolean result is thrown away.
        when (variant) {
            0 -> (receiver as NavHostController).navigateUp()
            1 -> (receiver as NavHostController).navigateUp()
            2 -> (receiver as NavHostController).navigateUp()
            else -> (receiver as NavHostController).navigateUp()
        }
    }
}
