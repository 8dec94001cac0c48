/*
 * Completes the quiz. It saves a snapshot of the answer history, loads the barista mode and the
 * flavour profile, records both as analytics user properties and in a QuizResultEvent, then emits
 * OnResultReached. Any failure resets currentIndex to -1 and rethrows, so handling the error is up
 * to the caller.
 */
package app.flow5

import analytics.event.BaristaModeProperty
import analytics.event.FlavourProfileProperty
import analytics.event.QuizResultEvent
import app.drinks.mapping.baristaModeLabel
import app.drinks.mapping.flavourProfileLabel
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile

class LoadRecommendationsCoroutine(private val viewModel: QuizViewModel) {
    @Suppress("TooGenericExceptionCaught")
    suspend operator fun invoke() {
        try {
            viewModel.quizRepository.saveAnswers(viewModel.answerHistory.toList())
            // Either cast throws if load returns another type, and the catch below treats that
            // like any other failure.
            val baristaMode: BaristaMode = viewModel.baristaModeUseCase.load() as BaristaMode
            val flavourProfile: FlavourProfile = viewModel.flavourProfileUseCase.load() as FlavourProfile

            val baristaModeLabel = baristaMode.baristaModeLabel()
            val flavourProfileLabel = flavourProfile.flavourProfileLabel()

            viewModel.trackUserProperty(BaristaModeProperty(baristaModeLabel))
            viewModel.trackUserProperty(FlavourProfileProperty(flavourProfileLabel))

            viewModel.trackEvent(
                QuizResultEvent(
                    quizResultBaristaMode = baristaModeLabel,
                    quizResultFlavourProfile = flavourProfileLabel
                )
            )
            viewModel.emitEvent(BaristaQuizEvent.OnResultReached())
        } catch (e: Exception) {
            viewModel.currentIndex = -1
            throw e
        }
    }
}
