/*
 * Loads the user's flavour profile and capsule recommendations and turns them into a Content state
 * or into events for the details screen. loadContent clears the screen state and loads the
 * profile. For an unknown profile it emits LoadEvent; otherwise it builds Content from the
 * recommendations and the default flavour filters, publishes it and records a user property. Both
 * branches end with resetScreenState. retakeQuiz and checkPrimary both lead into fetchProfile,
 * which tracks a quiz-retake event and emits RetryEvent; checkPrimary instead emits DismissEvent
 * for a PRIMARY user when showPrimary is false.
 */
package app.flavour

import analytics.event.FlavourProfileProperty
import analytics.event.QuizRetakeEvent
import androidx.lifecycle.viewModelScope
import app.auth3.ButtonStyle
import app.dorbevik.FilterDefaults
import app.core.BaseViewModel
import app.drinks.mapping.flavourProfileLabel
import app.filter.ui.FlavourProfileFilterUiItem
import app.io.IoLoader
import app.io.IoRunner
import app.recommendation.items.CapsuleRecommendationItem
import app.session.SessionListener
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import kotlinx.coroutines.launch

class FlavourProfileDetailsViewModel(
    private val flavourProfileRepository: IoRunner<FlavourProfile>,
    private val recommendationsRepository: IoLoader,
    private val sessionManager: SessionListener,
) : BaseViewModel() {
    /**
     * Set by each loadContent that finds a known profile; it stays null before that and is left
     * unchanged when the profile is unknown.
     */
    @JvmField var bestMatchCapsule: Capsule? = null

    suspend fun fetchProfile() {
        // The cast throws if the repository returns anything other than a FlavourProfile.
        val flavourProfile = flavourProfileRepository.load() as FlavourProfile
        trackEvent(QuizRetakeEvent(flavourProfile.flavourProfileLabel()))
        emitEvent(RetryEvent())
    }

    fun loadContent() {
        viewModelScope.launch {
            clearScreenState()
            val flavourProfile = flavourProfileRepository.load() as FlavourProfile
            if (flavourProfile == FlavourProfile.UNKNOWN) {
                emitEvent(LoadEvent())
                resetScreenState()
            } else {
                val recommendations = recommendationsRepository.load()
                bestMatchCapsule = recommendations.bestMatchCapsule
                val capsuleRecommendationsList =
                    ArrayList(
                        recommendations.youMightAlsoLikeCapsules.map {
                            CapsuleRecommendationItem(
                                it,
                            )
                        },
                    )
                val flavourProfileItemsList =
                    ArrayList(
                        FilterDefaults.flavourProfileFilters.map {
                            // Each default filter must be a FlavourProfileFilterUiItem, or this
                            // cast throws.
                            val filter = it as FlavourProfileFilterUiItem
                            // A new item is built per filter; isSelected and isFlavourMatch are
                            // true only where the filter's value equals the loaded profile, so
                            // with distinct filter values exactly one item, or none, is marked.
                            FlavourProfileFilterUiItem(
                                filterItem = filter.filterItem,
                                uniqueId = filter.uniqueId,
                                isSelected = filter.filterItem.itemValue == flavourProfile,
                                false,
                                isFlavourMatch = filter.filterItem.itemValue == flavourProfile,
                            )
                        },
                    )
                // The finished Content is published through setErrorMessage; user-property
                // tracking and resetScreenState run only after it.
                setErrorMessage(
                    Content(
                        flavourProfile,
                        recommendations.bestMatchCapsule,
                        capsuleRecommendationsList,
                        flavourProfileItemsList,
                    ),
                )
                trackUserProperty(FlavourProfileProperty(flavourProfile.flavourProfileLabel()))
                resetScreenState()
            }
        }
    }

    fun retakeQuiz() {
        viewModelScope.launch {
            fetchProfile()
        }
    }

    fun checkPrimary(showPrimary: Boolean) {
        viewModelScope.launch {
            // Only a PRIMARY user with showPrimary false gets DismissEvent; a PRIMARY user with
            // true and every other user type both go through fetchProfile.
            if (sessionManager.getUserType() == ButtonStyle.PRIMARY) {
                if (!showPrimary) {
                    emitEvent(DismissEvent())
                } else {
                    fetchProfile()
                }
            } else {
                fetchProfile()
            }
        }
    }

    /** The quiz results' next button: the last results page, taste the difference. */
    fun onNavigateToNextQuizResult() {
        emitEvent(SaveEvent())
    }

    /** The quiz results' back button: the previous results page. */
    fun onNavigateBack() {
        emitEvent(ResetEvent())
    }
}
