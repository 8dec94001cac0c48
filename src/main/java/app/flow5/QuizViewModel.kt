/*
 * Runs a quiz screen. The questions load once in the background, and each question is then
 * published as a BaristaQuizState through setErrorMessage; later steps read that state back from
 * errorMessageState. Taps go through setEvent to selectAnswer, which updates the selection and the
 * bottom controls or, for single choice, moves on by itself. nextQuestion and finishQuiz record
 * the question with its chosen answers in answerHistory. currentIndex, selectedAnswers and
 * answerItems are shared by these steps and reset each time a question is published.
 */
package app.flow5

import analytics.event.QuizStepEvent
import app.core.BaseViewModel
import app.io.IoRunner
import app.selection2.QuizAnswer
import app.selection2.QuizQuestion
import app.selection2.SelectionMode
import app.state.EventSource
import app.state.FlowSource
import app.suspend.RemoteCallCoroutine
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import app.quiz.QuizQuestionItem
import com.jdecoffee.lorbarista.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import ui.design.BottomNavControlsAdjustments
import operations.RepositoryQuery
import quiz.params.QuestionResponseStatementParams
import sync.SyncCoordinator

class QuizViewModel(
    private val quizSource: RepositoryQuery,
    val quizRepository: SyncCoordinator,
    val baristaModeUseCase: IoRunner<BaristaMode>,
    val flavourProfileUseCase: IoRunner<FlavourProfile>,
    private val flowHolder: FlowSource
) : BaseViewModel(), EventSource {

    /**
     * Set only by the load in init; reading it before that throws.
     */
    private lateinit var questions: List<QuizQuestion>

    private lateinit var answerItems: ArrayList<QuizQuestionItem>
    /**
     * Zero-based; the screen shows it plus one, so index 0 is question 1 of questions.size.
     */
    var currentIndex: Int = 0
    /**
     * Keeps tap order, so a recorded response lists answers in the order they were chosen.
     */
    private val selectedAnswers: LinkedHashSet<QuizAnswer> = linkedSetOf()
    /**
     * One entry per question answered, appended on moving forward and removed for the question
     * returned to on back.
     */
    val answerHistory: LinkedHashSet<QuestionResponseStatementParams> = linkedSetOf()
    override fun getEvents(): SharedFlow<*> = flowHolder.events

    private fun selectedAnswerTexts(): ArrayList<String> = selectedAnswers.mapTo(ArrayList(selectedAnswers.size)) { answer ->
        answer.text
    }

    private fun currentQuestion(): QuizQuestion {
        return questions[currentIndex]
    }

    init {
        launchSafely(exceptionHandler) {
            questions = withContext(Dispatchers.IO) { RemoteCallCoroutine(quizSource)() }
            // With no questions no state is published, so the screen gets only the event.
            if (questions.isEmpty()) {
                emitEvent(NoQuestionsEvent())
            }else{
                publishQuestionState()
            }
        }
    }

    private fun publishQuestionState() {

        // Selections never carry over, so both enabled flags below always start false, even when
        // back returns to an answered question.
        selectedAnswers.clear()
        answerItems = currentQuestion().questionItems.mapTo(arrayListOf()) { answer ->
            QuizQuestionItem(
                questionItem = answer,
                uniqueId = answer.url,
                isSelected = false,
            )
        }

        setErrorMessage(
            BaristaQuizState(
                questionNumber = currentIndex + 1,
                totalNumberOfQuestions = questions.size,
                question = currentQuestion(),
                questionItemsList = answerItems,
                // A Java constructor: previous, next (visible, enabled), done (visible, enabled, label, primary).
                bottomNavControlsAdjustments = BottomNavControlsAdjustments(
                    currentIndex != 0,
                    currentQuestion().selectionType == SelectionMode.MULTIPLE  && currentIndex!= questions.size-1,
                    selectedAnswerTexts().isNotEmpty(),
                    currentIndex == questions.size - 1,
                    selectedAnswerTexts().isNotEmpty(),
                    R.string.barista_quiz_finish_quiz,
                    true,
                ),
                isWaitingForResults = false,
            ),
        )
    }

    /**
     * The screen's actions: an answer tapped, the back press (a question back; from the first one the quiz
     * closes, after failed results Home opens) and the close icon.
     */
    fun setEvent(event: BaristaQuizEvent) {
        when (event) {
            is BaristaQuizEvent.ActionButtonSelected -> selectAnswer(event.answer)
            BaristaQuizEvent.OnQuizFinished -> when (currentIndex) {
                -1 -> emitEvent(FlowMarkerC())
                0 -> emitEvent(FlowMarkerB())
                // While the results load, back does nothing.
                else -> if ((errorMessageState.value as? BaristaQuizState)?.isWaitingForResults != true) {
                    // Example: on question 3 (index 2), back moves to index 1 and drops the
                    // response recorded for question 2, so answering it again leaves one entry,
                    // not two.
                    currentIndex--
                    // The question shown again is answered anew.
                    answerHistory.removeIf { it.question == currentQuestion() }
                    publishQuestionState()
                }
            }
            else -> emitEvent(FlowMarkerB())
        }
    }

    /**
     * Single choice keeps only the tapped answer (a second tap clears it) and, but on the last question, records
     * it and moves on; multiple choice flips the tapped answer.
     */
    private fun selectAnswer(answer: QuizAnswer) {
        val question = currentQuestion()
        trackEvent(QuizStepEvent(question.title, answer.text, answer.questionLabel.orEmpty(), answer.answerLabel.orEmpty()))
        val single = question.selectionType == SelectionMode.SINGLE
        // The tapped item flips, and for single choice every other item is cleared; with A
        // selected, tapping B gives A false and B true.
        answerItems = answerItems.mapTo(arrayListOf()) { item ->
            item.copy(isSelected = if (item.questionItem == answer) !item.isSelected else item.isSelected && !single)
        }
        // remove returns false when the answer was not selected, so a second tap on a selected
        // answer only deselects it.
        if (!selectedAnswers.remove(answer)) {
            if (single) selectedAnswers.clear()
            selectedAnswers.add(answer)
        }
        // Single choice moves on at once except on the last question, where the done button needs
        // the selection.
        if (single && currentIndex != questions.size - 1) {
            nextQuestion()
            return
        }
        // Needs a state already published by publishQuestionState; the done label and primary flag
        // are carried over from the current controls.
        val state = errorMessageState.value as BaristaQuizState
        val controls = state.bottomNavControlsAdjustments
        setErrorMessage(
            state.copy(
                questionItemsList = answerItems,
                bottomNavControlsAdjustments = BottomNavControlsAdjustments(
                    currentIndex != 0,
                    !single && currentIndex != questions.size - 1,
                    selectedAnswers.isNotEmpty(),
                    currentIndex == questions.size - 1,
                    selectedAnswers.isNotEmpty(),
                    controls.doneButtonTextRes,
                    controls.isDoneButtonPrimaryButton,
                ),
            ),
        )
    }

    /** The next button: the question's selection is kept as its response and the next question shows. */
    fun nextQuestion() {
        // toList copies the selection, so clearing selectedAnswers for the next question leaves
        // this record intact.
        answerHistory.add(QuestionResponseStatementParams("", currentQuestion(), selectedAnswers.toList()))
        currentIndex++
        publishQuestionState()
    }

    /** The done button of the last question: the responses are saved and the results load while the screen waits. */
    fun finishQuiz() {
        answerHistory.add(QuestionResponseStatementParams("", currentQuestion(), selectedAnswers.toList()))
        // While this flag is set, back presses in setEvent are ignored.
        setErrorMessage((errorMessageState.value as BaristaQuizState).copy(isWaitingForResults = true))
        launchSafely { LoadRecommendationsCoroutine(this@QuizViewModel)() }
    }
}
