/*
 * Supplies, on demand, either a ViewModelStore or CreationExtras from a lazily resolved owner,
 * chosen by kind.
 */
package app.capsule

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Even [kind] values provide the owner's view model store,
 * all others its default creation extras.
 */
class ViewModelOwnerProvider(
    val owner: Lazy<ViewModelStoreOwner>,
    val kind: Int,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // Only even kinds from 0 to 28 match here; kind 30 falls to the extras branch.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> owner.value.viewModelStore
            else -> {
                val value = owner.value
                val factoryOwner = if (value is HasDefaultViewModelProviderFactory) value else null
                // An owner without a default factory yields CreationExtras.Empty.
                factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
    }
}
