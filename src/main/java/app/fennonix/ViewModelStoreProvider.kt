/*
 * Returns either the owner's view model store or its creation extras, depending on the fixed
 * selector i. The owner is read through a Lazy at each invoke, so it must be resolvable when the
 * function runs.
 */
package app.fennonix

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import extras.EmptyCreationExtras
import kotlin.jvm.internal.Lambda

internal class ViewModelStoreProvider(
    val openBoxW: Lazy<ViewModelStoreOwner>,
    val i: Int,
) : Lambda<Any>(0), Function0<Any> {
    // Even selectors supply the owner's store, all others its creation extras
    override fun invoke(): Any = when (this.i) {
        // Only the even values 0 to 28 return the store, so i = 3 or i = 30 returns the creation
        // extras instead.
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> {
            this.openBoxW.value.viewModelStore
        }

        else -> {
            (this.openBoxW.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: EmptyCreationExtras
        }
    }
}
