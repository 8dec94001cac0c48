/*
 * Reads one part of CapsuleDetailsActivity's view-model setup at call time: action 0 gives the
 * default factory, 1 the ViewModelStore, and any other value the default creation extras.
 */
package app.capsule

import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsActivity
import kotlin.jvm.internal.Lambda

class ActivityViewModelProvider(
    @JvmField val activity: CapsuleDetailsActivity,
    @JvmField val action: Int,
) : Lambda<Any>(0),
    () -> Any {

    override fun invoke(): Any {
        return when (action) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
