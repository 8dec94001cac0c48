package app.capsules.ui

import app.core.BaseViewModel
import app.favourites.CapsulesUseCase
import category.DrinkOption
import app.preferences.PreferencesRepository
import app.recommendation.items.FavouriteCapsuleItem
import app.repositories.RecommendationsRepository
import app.selection.ShotCount
import app.usecases.CapsuleListUseCase
import app.usecases.FlavourProfileUseCase
import app.usecases.RecommendationsUseCase
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import com.taltevio.jde.samba.ui.screens.capsulefiltering.FilterResult
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * ViewModel for the capsule list screen. Filters the capsules and marks the recommended and selected ones.
 */
internal class CapsuleListViewModel(
    private val recommendationsRepository: RecommendationsRepository,
    private val preferencesRepository: PreferencesRepository,
    private val flavourProfileUseCase: FlavourProfileUseCase,
    private val recommendationsUseCase: RecommendationsUseCase,
    private val capsulesUseCase: CapsulesUseCase,
    private val capsuleListUseCase: CapsuleListUseCase
) : BaseViewModel() {

    /**
     * Set nowhere in this class; only reloadCapsules and updateFilters refresh the list.
     */
    private var pendingUpdate = false
    /**
     * Stays null when the flavour profile is UNKNOWN, so items are built without a recommended
     * flag.
     */
    private var recommendedCapsules: List<Capsule>? = null

    /**
     * Never assigned in this class; applyFilters throws if it runs before this is set.
     */
    private lateinit var allCapsules: List<Capsule>
    private lateinit var currentlyDisplayedCapsules: List<Capsule>

    private var currentFilters: FilterResult = FilterResult()

    private var selectedCapsuleIds: List<String> = mutableListOf()

    private val _screenState = MutableStateFlow(false)

    /**
     * Returns at once while any screen state is set, so recommendations load only before the first
     * content.
     */
    internal suspend fun loadRecommendations() {
        val currentState = errorMessageState.value
        if (currentState != null) {
            return
        }

        val flavourProfile = flavourProfileUseCase.run()
        if (flavourProfile != FlavourProfile.UNKNOWN) {
            val recommendations = recommendationsUseCase.run()
            val bestMatch = listOf(recommendations.bestMatchCapsule)
            val alsoLike = recommendations.youMightAlsoLikeCapsules
            // Best match comes first, then the "you might also like" capsules.
            recommendedCapsules = bestMatch + alsoLike
        }

        // The list holds capsule self links, matched against Capsule.selfLink when marking items
        // selected.
        selectedCapsuleIds = capsulesUseCase.execute().toMutableList()
    }

    /**
     * The opposite guard to loadRecommendations: runs only once a screen state exists.
     */
    private suspend fun reloadCapsules() {
        val currentState = errorMessageState.value
        if (currentState == null) {
            return
        }

        // The state is cleared before the selection is re-read, then restored once the rebuilt
        // items are set.
        clearScreenState()
        selectedCapsuleIds = capsulesUseCase.execute().toMutableList()
        // When the state is not InspirationContent the cast yields null and the state is set to
        // null.
        setErrorMessage((errorMessageState.value as? InspirationContent)?.copy(
            items = toCapsuleItems(),
        ))
        resetScreenState()
    }

    private fun applyFilters() {
        // The filters run in a fixed order, each one narrowing the previous result; an unset
        // filter skips its step.
        var result = allCapsules.toList()

        currentFilters.drinkSize?.let { size ->
            result = result.filter { it.sizes.contains(size) }
        }

        currentFilters.capsuleSize?.let { size ->
            result = result.filter { it.capsuleSize == size || it.capsuleSize == ShotCount.BOTH }
        }

        currentFilters.intensity?.let { intensity  ->
            result = result.filter { it.intensity.level == intensity.level }
        }

        // Filtering does not touch the flavour profile, even though selectFilterCategory can clear
        // it.
        currentlyDisplayedCapsules = result
    }

    fun selectFilterCategory(category: DrinkOption) {
        // Clears the filter of the given category
        currentFilters = when (category) {
            DrinkOption.DRINK_SIZE -> currentFilters.copy(drinkSize = null)
            DrinkOption.CAPSULE_SIZE -> currentFilters.copy(capsuleSize = null)
            DrinkOption.INTENSITY -> currentFilters.copy(intensity = null)
            DrinkOption.FLAVOUR_PROFILE -> currentFilters.copy(flavourProfile = null)
        }
        // Reapplies all filters, so the list widens by the cleared category.
        updateFilters(currentFilters)
    }

    private fun toCapsuleItems() = currentlyDisplayedCapsules.map { capsule ->
        recommendedCapsules?.let {
            FavouriteCapsuleItem(
                capsule = capsule,
                isRecommended = it.contains(capsule),
                isSelected = selectedCapsuleIds.contains(capsule.selfLink)
            )
        } ?: FavouriteCapsuleItem(
            capsule = capsule,
            isSelected = selectedCapsuleIds.contains(capsule.selfLink)
        )
    }

    fun updateFilters(filters: FilterResult) {
        currentFilters = filters

        // Update UI state
        if (errorMessageState.value is InspirationContent) {
            applyFilters()
            setErrorMessage((errorMessageState.value as? InspirationContent)?.copy(
                items = toCapsuleItems(),
                filters = filters
            ))
        }
    }
}
