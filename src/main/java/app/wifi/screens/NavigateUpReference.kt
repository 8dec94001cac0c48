package app.wifi.screens

import androidx.navigation.NavHostController

/**
 * Bound function reference to a method on navController, held as the receiver c, adapted to a ()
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
) : kotlin.jvm.internal.a_2(arity, flags, owner, receiver, name, signature), () -> Unit {
    override fun invoke() {
        // Every variant calls the same p(), and any Boolean result is thrown away.
        when (variant) {
            0 -> (c as NavHostController).p()
            1 -> (c as NavHostController).p()
            2 -> (c as NavHostController).p()
            else -> (c as NavHostController).p()
        }
    }
}
