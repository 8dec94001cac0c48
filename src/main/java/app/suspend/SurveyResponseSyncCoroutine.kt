/*
 * Makes sure each given question has a survey response, then posts the selected items as
 * statements on it, then refreshes the coordinator and its recommendations. Responses are fetched
 * once, and again only if any were created.
 */
package app.suspend

import app.selection2.QuestionResponse
import quiz.params.QuestionResponseStatementParams
import sync.SyncCoordinator

class SurveyResponseSyncCoroutine(private val host: SyncCoordinator, private val items: List<QuestionResponseStatementParams>) {

    suspend operator fun invoke() {
        var answers = host.surveyRepository.fetchQuizResponses()

        // Create a survey response for every question that has none yet
        var shouldReload = false
        items.forEach {
            // Matching is by question link; if answers is null, nothing matches, so every item
            // triggers a create.
            val existingResponse: QuestionResponse? = answers?.firstOrNull { questionCase -> questionCase.questionLink == it.question.link }
            if (existingResponse == null) {
                host.surveyRepository.surveyResponsesApi.createSurveyResponse(it.question.surveyResponsesLink)
                shouldReload = true
            }
        }

        if (shouldReload) {
            answers = host.surveyRepository.fetchQuizResponses()
        }

        items.forEach {
            val existingResponse: QuestionResponse? = answers?.firstOrNull { questionCase -> questionCase.questionLink == it.question.link }
            // Items still without a response after the reload are skipped.
            if(existingResponse !== null) {
                host.surveyRepository.createResponseStatementSafely(QuestionResponseStatementParams(existingResponse.statementsLink, it.question, it.selectedQuestionItems))
            }
        }

        host.refresh()
        host.recommendationsRepository.refreshRecommendations()
    }

}
