package app.household

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

import com.taltevio.jde.samba.ui.screens.brewingflow.progress.BrewingProgressFragment
import com.taltevio.jde.samba.ui.screens.brewingflow.result.BrewingResultFragment
import com.taltevio.jde.samba.ui.screens.brewingflow.safety.IxreFenFragment
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.householdmemberdetails.HouseholdMemberDetailsFragment
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.result.AccountSettingsResultFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.RalviTecFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.cleanyourmachine.CleanYourMachineFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.contactsupport.ContactSupportFragment
import inspiration.InspirationFragment
import app.ixrelix.IxreLixFragment
import inspiration.specialrecipes.SpecialRecipesFragment

import kotlinx.coroutines.channels.Channel

/**
 * Shared producer: for most kinds it resolves the default ViewModel factory of the lazily
 * provided owner and falls back to the fragment's own factory. Kind 10 instead sends
 * [ownerLazy] as an element to the channel held in [owner].
 */
class ViewModelFactoryLambda(
    val kind: Int,
    val owner: Any?,
    val ownerLazy: Any?,
) : () -> Any {

    /**
     * Each kind fixes the runtime type expected in owner and ownerLazy, so a mismatched pair fails
     * here with a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // Kind 10 never touches a ViewModel; trySend does not suspend, and the result is ignored,
        // so a full or closed channel drops the element silently.
        if (kind == 10) {
            (owner as Channel<Any?>).trySend(ownerLazy)
            return Unit
        }
        // Reading the lazy here creates the owner on first call, so the producer must not run
        // before that owner can exist.
        val value = (ownerLazy as Lazy<*>).value as ViewModelStoreOwner
        // An owner without a default factory falls through to the fragment's own factory below.
        val vm = value as? HasDefaultViewModelProviderFactory
        return vm?.defaultViewModelProviderFactory
            ?: when (kind) {
                // Kinds 0 to 9 each map to one fragment type; any other kind except 10 is treated
                // as IxreFenFragment.
                0 -> (owner as HouseholdMemberDetailsFragment).defaultViewModelProviderFactory
                1 -> (owner as AccountSettingsResultFragment).defaultViewModelProviderFactory
                2 -> (owner as InspirationFragment).defaultViewModelProviderFactory
                3 -> (owner as RalviTecFragment).defaultViewModelProviderFactory
                4 -> (owner as BrewingProgressFragment).defaultViewModelProviderFactory
                5 -> (owner as IxreLixFragment).defaultViewModelProviderFactory
                6 -> (owner as CleanYourMachineFragment).defaultViewModelProviderFactory
                7 -> (owner as BrewingResultFragment).defaultViewModelProviderFactory
                8 -> (owner as SpecialRecipesFragment).defaultViewModelProviderFactory
                9 -> (owner as ContactSupportFragment).defaultViewModelProviderFactory
                else -> (owner as IxreFenFragment).defaultViewModelProviderFactory
            }
    }
}
