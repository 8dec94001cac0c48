package app.cylelio.nav

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val mode: Int,
) : () -> Any {

    // even modes from 0 to 28 provide the store, all other modes the creation extras
    override fun invoke(): Any = if (mode in 0..28 && mode % 2 == 0) {
        owner.value.viewModelStore
    } else owner.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
