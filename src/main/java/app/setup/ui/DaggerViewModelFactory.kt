/*
 * Creates view models for ViewModelProvider, choosing one by the viewModelIndex fixed at
 * construction rather than by the requested class. Indices 0 through 10 cast component to
 * DaConnectComponent and return one of its view model properties. Every other index casts
 * component to BrewRecipeRepository and wraps its provider() in ViewModelWrapper. The cast of
 * component is checked, so a component of the wrong type throws ClassCastException inside create.
 * The cast to T is erased, so a mismatch between the index and modelClass only fails where the
 * caller uses the result.
 */
package app.setup.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.suspend.BrewRecipeRepository
import com.philips.cl.daconnect.uikit.di.DaConnectComponent
import app.util.ViewModelWrapper

/**
 * Dagger ViewModel Factory for creating ViewModel instances.
 * The index selects which view model is created from the component.
 */
class DaggerViewModelFactory(
    val component: Any,
    val viewModelIndex: Int
) : ViewModelProvider.Factory {

    /**
     * The suppression covers the unchecked "as T" casts in every branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never read; viewModelIndex alone decides the result.
        return when (viewModelIndex) {
            0 -> {
                val daComponent = component as DaConnectComponent
                daComponent.addManuallyViewModel as T
            }
            1 -> {
                val daComponent = component as DaConnectComponent
                daComponent.wifiCredentialsViewModel as T
            }
            2 -> {
                val daComponent = component as DaConnectComponent
                daComponent.wifiManualSelectionViewModel as T
            }
            3 -> {
                val daComponent = component as DaConnectComponent
                daComponent.applianceOverviewViewModel as T
            }
            4 -> {
                val daComponent = component as DaConnectComponent
                daComponent.bleDeviceScanViewModel as T
            }
            5 -> {
                val daComponent = component as DaConnectComponent
                daComponent.selectOnBoardingMethodViewModel as T
            }
            6 -> {
                val daComponent = component as DaConnectComponent
                daComponent.onboardingInProgressViewModel as T
            }
            7 -> {
                val daComponent = component as DaConnectComponent
                daComponent.permissionRationaleViewModel as T
            }
            8 -> {
                val daComponent = component as DaConnectComponent
                daComponent.proofOfPossessionViewModel as T
            }
            // Index 9 returns the same proofOfPossessionViewModel property as index 8.
            9 -> {
                val daComponent = component as DaConnectComponent
                daComponent.proofOfPossessionViewModel as T
            }
            10 -> {
                val daComponent = component as DaConnectComponent
                daComponent.searchFailedReasonsViewModel as T
            }
            else -> {
                // This branch also catches negative or larger indices, for example -1 or 11.
                val daComponent = component as BrewRecipeRepository
                ViewModelWrapper(daComponent.provider()) as T
            }
        }
    }
}
