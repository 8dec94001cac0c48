/*
 * Converts a remote survey resource into a quiz question, throwing IllegalStateException when a
 * required link, title, selection type, item list or responses link is missing.
 */
package app.dispatch

import app.selection2.QuizAnswer
import app.selection2.QuizQuestion
import app.selection2.SelectionMode
import com.taltevio.jde.samba.data.remote.api.models.resources.SurveySingleResource

/**
 * The quiz's question mapper (the app role of the grab bag; its library roles stand aside in
 * ComponentSupplierLibraryRoles.kt, outside the build).
 */
class ComponentSupplier(
    val payload: Any?,
    val kind: Int,
) {

    suspend fun toSurvey(resource: SurveySingleResource): QuizQuestion {
        val id = resource.self?.href ?: throw IllegalStateException("Expected non-null value")
        val title = resource.title ?: throw IllegalStateException("Expected non-null value")
        val selectionType = resource.selectionType ?: throw IllegalStateException("Expected non-null value")
        // valueOf throws IllegalArgumentException unless the string exactly matches a
        // SelectionMode constant name, case included.
        val type = SelectionMode.valueOf(selectionType)
        // A missing container or item list throws, but an empty list maps to a question with no
        // answers.
        val items = resource.questionItemsContainer?.questionItems?.map { item ->
            val itemId = item.self?.href ?: throw IllegalStateException("Expected non-null value")
            val itemTitle = item.title ?: throw IllegalStateException("Expected non-null value")
            // A missing subtitle becomes an empty string, while a missing image stays a null URL.
            val subtitle = item.subtitle ?: ""
            val imageUrl = item.image?.url
            QuizAnswer(itemId, itemTitle, subtitle, imageUrl)
        } ?: throw IllegalStateException("Expected non-null value")
        val responses = resource.surveyResponses?.href ?: throw IllegalStateException("Expected non-null value")
        return QuizQuestion(id, title, type, items, responses)
    }
}
