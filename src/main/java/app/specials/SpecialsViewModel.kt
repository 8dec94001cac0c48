/*
 * Turns the recommendation repository's special drinks into SpecialDrinkContent states, collecting
 * them only while isActive is true. The fragment flips isActive through resumeListening and
 * pauseListening, and transformLatest restarts the source on each change, so going inactive
 * cancels the repository collection and leaves the last state shown.
 */
package app.specials

import app.brew2.RecommendationRepository
import app.core.BaseViewModel
import app.drinks.SpecialDrinkItem
import com.taltevio.jde.samba.domain.drink.models.SpecialDisplayDrink
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

/**
 * repository is public because collectFlowSource reads it through the view model.
 */
class SpecialsViewModel(val repository: RecommendationRepository) : BaseViewModel() {

    val isActive = MutableStateFlow(false)

    fun resumeListening() {
        isActive.value = true
        // Only start collecting once; later resumes just re-enable the running collection
        if (errorMessageState.value == null) {
            launchJob(exceptionHandler) {
                isActive
                    .onStart { emit(isActive.value) }
                    .transformLatest<Boolean, Any?> { active ->
                        collectFlowSource(0, this@SpecialsViewModel, active)
                    }
                    .collectLatest { result ->
                        @Suppress("UNCHECKED_CAST")
                        val drinks = result as List<SpecialDisplayDrink>
                        // Ends the loading state once, before the first state is set, while state is
                        // still null.
                        if (errorMessageState.value == null) {
                            resetScreenState()
                        }
                        // Each SpecialDisplayDrink becomes a SpecialDrinkItem, in the same order,
                        // carrying the image URL instead of the image object.
                        setState(
                            SpecialDrinkContent(
                                ArrayList(drinks.map { drink ->
                                    SpecialDrinkItem(
                                        drink.idLink,
                                        drink.name,
                                        drink.image.url,
                                        drink.bestWithCapsuleSize,
                                        drink.regularCapsuleVolume,
                                        drink.largeCapsuleVolume,
                                        drink.backgroundStartColor
                                    )
                                })
                            )
                        )
                    }
            }
        }
    }

    fun pauseListening() {
        isActive.value = false
    }
}
