/*
 * Keeps the capsule list screen's filtered view of the capsules and marks each shown capsule as a
 * flavour match and as a favourite. loadRecommendations fills recommendedCapsules and
 * selectedCapsuleIds, but only while errorMessageState is still null. reloadCapsules and
 * updateFilters later rebuild the InspirationContent held in errorMessageState. Filtering reads
 * allCapsules and writes currentlyDisplayedCapsules, and toCapsuleItems maps that list. Both
 * lateinit lists must therefore be set before these methods run, or reading them throws.
 */
package app.capsules.ui

import animation.values.DeviceTasks
import app.capsule.coroutines.IoTask
import app.core.BaseViewModel
import app.core3.ConfigHolder
import app.io.RecommendationLoader
import category.DrinkOption
import app.recommendation.items.FavouriteCapsuleItem
import app.selection.ShotCount
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleRecommendations
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import com.taltevio.jde.samba.ui.screens.capsulefiltering.FilterResult
import kotlinx.coroutines.flow.MutableStateFlow
import usecase.ValueSource

/**
 * ViewModel for the capsule list screen. Filters the capsules and marks the recommended and selected ones.
 */
class CapsuleListViewModel(
    internal val recommendationsRepository: DeviceTasks,
    internal val preferencesRepository: ConfigHolder,
    internal val flavourProfileUseCase: ValueSource<FlavourProfile>,
    internal val recommendationsUseCase: ValueSource<CapsuleRecommendations>,
    internal val capsulesUseCase: IoTask<List<String>>,
    internal val capsuleListUseCase: RecommendationLoader
) : BaseViewModel() {

    internal var pendingUpdate = false
    internal var recommendedCapsules: List<Capsule>? = null

    internal lateinit var allCapsules: List<Capsule>
    internal lateinit var currentlyDisplayedCapsules: List<Capsule>

    internal var currentFilters: FilterResult = FilterResult()

    internal var selectedCapsuleIds: MutableList<String> = mutableListOf()

    internal val uiState = MutableStateFlow(false)

    suspend fun loadRecommendations() {
        val currentState = errorMessageState.value
        // Runs only while no screen state exists yet; once any state is set, recommendations and
        // favourites are not loaded here.
        if (currentState != null) {
            return
        }

        val flavourProfile = flavourProfileUseCase.load()
        // An unknown flavour profile leaves recommendedCapsules null, so toCapsuleItems then
        // builds items without a flavour match flag.
        if (flavourProfile != FlavourProfile.UNKNOWN) {
            val recommendations = recommendationsUseCase.load()
            val bestMatch = listOf(recommendations.bestMatchCapsule)
            val alsoLike = recommendations.youMightAlsoLikeCapsules
            // The best match comes first: best match A with also-like [B, C] gives [A, B, C].
            recommendedCapsules = bestMatch + alsoLike
        }

        // These ids are compared with each capsule's selfLink in toCapsuleItems.
        selectedCapsuleIds = capsulesUseCase.execute().toMutableList()
    }

    internal suspend fun reloadCapsules() {
        val currentState = errorMessageState.value
        // This is the opposite guard to loadRecommendations: it only acts once some state exists.
        if (currentState == null) {
            return
        }

        clearScreenState()
        selectedCapsuleIds = capsulesUseCase.execute().toMutableList()
        // Items are rebuilt from the current filtered list with the refreshed favourites. A state
        // that is not InspirationContent makes the cast yield null, and null is what gets set.
        setErrorMessage((errorMessageState.value as? InspirationContent)?.copy(
            capsules = toCapsuleItems(),
        ))
        resetScreenState()
    }

    internal fun applyFilters() {
        // Each non-null filter narrows the result in turn and a null filter is skipped, so with no
        // filters every capsule is shown.
        var result = allCapsules.toList()

        currentFilters.drinkSizeFilter?.let { size ->
            result = result.filter { it.sizes.contains(size) }
        }

        // A capsule sized ShotCount.BOTH passes any capsule size filter.
        currentFilters.capsuleSizeFilter?.let { size ->
            result = result.filter { it.capsuleSize == size || it.capsuleSize == ShotCount.BOTH }
        }

        // A capsule passes only when its intensity number equals the filter's level.
        currentFilters.intensityFilter?.let { intensity  ->
            result = result.filter { it.intensity.number == intensity.level }
        }

        // Filtering does not touch the flavour profile, even though clearFilter can clear
        // it.
        currentlyDisplayedCapsules = result
    }

    fun clearFilter(category: DrinkOption) {
        // Clears the filter of the given category
        currentFilters = when (category) {
            DrinkOption.DRINK_SIZE -> currentFilters.copy(drinkSizeFilter = null)
            DrinkOption.CAPSULE_SIZE -> currentFilters.copy(capsuleSizeFilter = null)
            DrinkOption.INTENSITY -> currentFilters.copy(intensityFilter = null)
            DrinkOption.FLAVOUR_PROFILE -> currentFilters.copy(flavourProfileFilter = null)
        }
        // Re-applies the remaining filters and refreshes the shown items through updateFilters.
        updateFilters(currentFilters)
    }

    internal fun toCapsuleItems() = currentlyDisplayedCapsules.map { capsule ->
        recommendedCapsules?.let {
            FavouriteCapsuleItem(
                capsule = capsule,
                isFlavourMatch = it.contains(capsule),
                isFavourite = selectedCapsuleIds.contains(capsule.selfLink)
            )
        } ?: FavouriteCapsuleItem(
            capsule = capsule,
            isFavourite = selectedCapsuleIds.contains(capsule.selfLink)
        )
    }

    fun updateFilters(filters: FilterResult) {
        currentFilters = filters

        // Update UI state
        if (errorMessageState.value is InspirationContent) {
            // The filters were stored above even if the state is not InspirationContent, but the
            // list is only refiltered and republished when it is.
            applyFilters()
            setErrorMessage((errorMessageState.value as? InspirationContent)?.copy(
                capsules = toCapsuleItems(),
                filters = filters
            ))
        }
    }
}
