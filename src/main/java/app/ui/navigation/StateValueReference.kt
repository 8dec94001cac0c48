/*
 * A no-argument property reference whose get returns the current value of the Compose State held
 * as its receiver.
 */
package app.ui.navigation

import kotlin.jvm.internal.PropertyReference0Impl
import androidx.compose.runtime.State as ValueState

class StateValueReference(
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {

    override fun get(): Any? {
        return (receiver as ValueState<*>).value
    }
}
