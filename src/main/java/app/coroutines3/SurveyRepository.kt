/*
 * Wraps the remote survey endpoints for reading quiz questions and responses, and for writing
 * response statements and completion events. The two fetch methods read the backend base URL from
 * the session's loaded space on every call and map the returned DTOs into domain objects. The
 * three write paths share one shape: a mapper builds a request that carries its own target url,
 * the url must be non-null, and the request is rebuilt with url null before it is sent to that
 * url. createResponseStatementSafely tries an update first and creates only when the update fails
 * with ApiError.Unknown.
 */
package app.coroutines3

import app.camera.ConnectionStatusMapper
import app.dispatch.ComponentSupplier
import app.modes.ProfileInstallerCallback
import app.selection2.QuestionResponse
import app.selection2.QuizQuestion
import app.session.SessionListener
import com.taltevio.jde.samba.data.remote.api.models.requests.SurveyCompletionEventRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.SurveyResponseStatementRequest
import com.taltevio.jde.samba.data.remote.api.philips.PhilipsSource
import com.taltevio.jde.samba.data.remote.api.shared.ApiError
import quiz.params.QuestionResponseStatementParams
import quiz.params.QuizCompletionEventParams

class SurveyRepository(
    private val quizQuestionsApi: PhilipsSource,
    private val quizResponsesApi: PhilipsSource,
    val surveyResponsesApi: PhilipsSource,
    private val statementCreator: PhilipsSource,
    private val statementUpdater: PhilipsSource,
    private val completionEventSender: PhilipsSource,
    private val sessionManager: SessionListener,
    private val questionMapper: ComponentSupplier,
    private val responseMapper: ProfileInstallerCallback,
    private val requestMapper: ConnectionStatusMapper,
    private val completionMapper: ConnectionStatusMapper,
) {

    suspend fun createResponseStatement(
        params: QuestionResponseStatementParams,
    ) {
        // The cast fails with ClassCastException if the mapper returns another request type.
        val request = requestMapper.mapResponse(params) as SurveyResponseStatementRequest
        // A missing url throws IllegalStateException before any network call is made.
        val url = request.url ?: error("Expected non-null value")
        val data = request.data
        // The target goes as the separate call argument, so the body is sent with url set to null.
        val requestWithoutUrl = SurveyResponseStatementRequest(url = null, data = data)
        statementCreator.createSurveyResponseStatement(url, requestWithoutUrl)
    }

    suspend fun fetchQuizQuestions(): List<QuizQuestion> {
        val language = sessionManager.loadSpace()
        val basePath = language.backendBaseUrl
        val response = quizQuestionsApi.fetchBaristaQuizQuestions(basePath)
        // If surveys or questions is null, the elvis on the mapped list throws instead of
        // returning an empty list.
        val dtoQuestions = response.surveys?.questions
        val domainQuestions = dtoQuestions?.map { dto ->
            questionMapper.toSurvey(dto)
        } ?: error("Expected non-null value")
        // Labels are 1-based and mutate the mapped objects in place; for example, the third answer
        // of the second question gets "Q2" and "A3", and every item of one question shares its Q
        // label.
        domainQuestions.forEachIndexed { questionIndex, question ->
            val questionNumber = questionIndex + 1
            question.questionItems.forEachIndexed { answerIndex, item ->
                val answerNumber = answerIndex + 1
                item.questionLabel = "Q$questionNumber"
                item.answerLabel = "A$answerNumber"
            }
        }
        return domainQuestions
    }

    /**
     * Unlike fetchQuizQuestions, a missing profileSurveyResponses or questions list yields null
     * rather than an exception.
     */
    suspend fun fetchQuizResponses(): List<QuestionResponse>? {
        val language = sessionManager.loadSpace()
        val basePath = language.backendBaseUrl
        val response = quizResponsesApi.fetchBaristaQuizResponses(basePath)
        val dtoResponses = response.profileSurveyResponses?.questions
        val domainResponses = dtoResponses?.map { dto ->
            val responseUrl = dto.question?.href ?: error("Expected non-null value")
            val statementsUrl = dto.statements?.href ?: error("Expected non-null value")
            QuestionResponse(responseUrl, statementsUrl)
        }
        return domainResponses
    }

    suspend fun sendCompletionEvent(params: QuizCompletionEventParams) {
        // No cast is needed here, and a null url fails the same way as in the statement calls.
        val request = completionMapper.buildCompletionEvent(params)
        val url = request.url ?: error("Expected non-null value")
        val value = request.value
        val requestWithoutUrl = SurveyCompletionEventRequest(url = null, value = value)
        completionEventSender.sendSurveyCompletionEvent(url, requestWithoutUrl)
    }

    suspend fun createResponseStatementSafely(
        params: QuestionResponseStatementParams,
    ) {
        // Only ApiError.Unknown triggers the fallback; other update errors and any error from the
        // create call propagate to the caller. The mapper runs again on the create path.
        try {
            // Falls back to creating the statement when the update fails with an unknown API error.
            updateResponseStatement(params)
        } catch (t: ApiError.Unknown) {
            createResponseStatement(params)
        }
    }

    suspend fun updateResponseStatement(
        params: QuestionResponseStatementParams,
    ) {
        val request = requestMapper.mapResponse(params) as SurveyResponseStatementRequest
        val url = request.url ?: error("Expected non-null value")
        val data = request.data
        val requestWithoutUrl = SurveyResponseStatementRequest(url = null, data = data)
        // Same request handling as createResponseStatement, but the request goes through the
        // update source.
        statementUpdater.updateSurveyResponseStatement(url, requestWithoutUrl)
    }
}
