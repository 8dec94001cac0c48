package sync

import app.coroutines3.SurveyRepository
import app.household.sync.RefreshUseCase
import app.schedule.RecommendationsRepositoryImpl
import app.suspend.SurveyResponseSyncCoroutine
import quiz.params.QuestionResponseStatementParams

/**
 * Saves the quiz's answers as the profile's survey responses, then refreshes the profile and the
 * recommendations that follow from them (the graph's `SyncCoordinator`).
 */
class SyncCoordinator(
    val surveyRepository: SurveyRepository,
    val recommendationsRepository: RecommendationsRepositoryImpl,
    private val userObserver: RefreshUseCase,
) {
    suspend fun saveAnswers(items: List<QuestionResponseStatementParams>) = SurveyResponseSyncCoroutine(this, items)()

    suspend fun refresh() {
        userObserver.execute()
    }
}
