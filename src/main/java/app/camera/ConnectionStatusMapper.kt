/*
 * Turns quiz answers and completion params into survey request models, and device connection and
 * port data into app enums. The path mapResponse takes depends on the kind fixed at construction.
 * Kind 3 expects question response params, and any other kind expects a connection status, so a
 * mismatched argument fails the cast. buildCompletionEvent and mapMainState ignore kind.
 */
package app.camera

import app.device3.ConnectionState2
import app.device3.MachineStatus
import app.link.Link
import com.taltevio.jde.samba.data.remote.api.models.requests.SurveyCompletionEventRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.SurveyItemLink
import com.taltevio.jde.samba.data.remote.api.models.requests.SurveyItemResponseStatementRequestData
import com.taltevio.jde.samba.data.remote.api.models.requests.SurveyResponseStatementRequest
import com.taltevio.jde.samba.data.remote.iot.models.ConnectionStatus
import com.philips.cl.daconnect.device_control.model.remote.port.Port
import quiz.params.QuestionResponseStatementParams
import quiz.params.QuizCompletionEventParams

/**
 * The app roles of the grab bag (kind 3: the quiz's statement requests); its library roles stand
 * aside in ConnectionStatusMapperLibraryRoles.kt, outside the build.
 */
class ConnectionStatusMapper {
    // selects which behaviour the shared methods follow
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Returns Any, so callers cast the result: a SurveyResponseStatementRequest for kind 3,
     * otherwise a ConnectionState2.
     */
    suspend fun mapResponse(o: Any): Any {
        return when (kind) {
            3 -> {
                val input = o as QuestionResponseStatementParams
                // One entry per question item in the question's order, flagged true when the item
                // is among the selected ones; an empty selection flags all false.
                SurveyResponseStatementRequest(
                    input.statementsLink,
                    input.question.questionItems.map { item ->
                        SurveyItemResponseStatementRequestData(
                            input.selectedQuestionItems.contains(item),
                            SurveyItemLink(Link(item.url)),
                        )
                    }
                )
            }

            else -> {
                val input = o as ConnectionStatus
                // Matches by enum name; a status with no same-named ConnectionState2 gives
                // UNKNOWN_ERROR instead of throwing.
                ConnectionState2.entries.find {
                    it.name == input.name
                } ?: ConnectionState2.UNKNOWN_ERROR
            }
        }
    }

    suspend fun buildCompletionEvent(
        params: QuizCompletionEventParams
    ): SurveyCompletionEventRequest {
        // The value is the completion value's name behind a fixed prefix, e.g. a value named X
        // becomes JDE_SURVEY_BARISTA_QUIZ_X.
        return SurveyCompletionEventRequest(
            url = params.url,
            value = "JDE_SURVEY_BARISTA_QUIZ_${params.value.name}"
        )
    }

    fun mapMainState(input: Port): MachineStatus {
        val mainStateValue = input.properties["mainstate"]

        // Only a Long mainstate can match, so a missing key or another number type gives UNKNOWN.
        return MachineStatus.entries.firstOrNull {
            mainStateValue is Long && it.statusCode == mainStateValue
        } ?: MachineStatus.UNKNOWN
    }
}
