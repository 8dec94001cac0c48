/*
 * Click action that maps an action id to a drink size and a loading path, and every branch
 * launches through the view model's exception handler. Ids 0 to 3 call loadSizedDrinkCoroutine
 * with RISTRETTO, ESPRESSO, LUNGO and LUNGO. Ids 4 and 5, and every other value, launch
 * FetchDrinkCoroutine with RISTRETTO, ESPRESSO and LUNGO. For example, id 9 falls into the else
 * branch and fetches the lungo barista drink.
 */
package dashboard

import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment
import timing.model.TimedValue

class SelectDrinkAction(
    private val fragment: DashboardFragment,
    private val actionId: Int
) : TimedValue() {
    override fun onDebouncedClick() {
        when (actionId) {
            0 -> {
                val viewModel = fragment.viewModel
                val size = DrinkSize.RISTRETTO
                viewModel.launchJob(viewModel.exceptionHandler) { viewModel.loadSizedDrinkCoroutine(size) }
            }
            1 -> {
                val viewModel = fragment.viewModel
                val size = DrinkSize.ESPRESSO
                viewModel.launchJob(viewModel.exceptionHandler) { viewModel.loadSizedDrinkCoroutine(size) }
            }
            2 -> {
                val viewModel = fragment.viewModel
                val size = DrinkSize.LUNGO
                viewModel.launchJob(viewModel.exceptionHandler) { viewModel.loadSizedDrinkCoroutine(size) }
            }
            // Id 3 repeats id 2, passing LUNGO inline.
            3 -> {
                val viewModel = fragment.viewModel
                viewModel.launchJob(viewModel.exceptionHandler) { viewModel.loadSizedDrinkCoroutine(DrinkSize.LUNGO) }
            }
            // FetchDrinkCoroutine loads the barista drink container and shows the entry of the
            // requested size.
            4 -> {
                val viewModel = fragment.viewModel
                val size = DrinkSize.RISTRETTO
                viewModel.launchJob(viewModel.exceptionHandler, FetchDrinkCoroutine(viewModel, size))
            }
            5 -> {
                val viewModel = fragment.viewModel
                val size = DrinkSize.ESPRESSO
                viewModel.launchJob(viewModel.exceptionHandler, FetchDrinkCoroutine(viewModel, size))
            }
            else -> {
                val viewModel = fragment.viewModel
                val size = DrinkSize.LUNGO
                viewModel.launchJob(viewModel.exceptionHandler, FetchDrinkCoroutine(viewModel, size))
            }
        }
    }
}
