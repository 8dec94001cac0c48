/*
 * Dispatches one callback on caseIndex, casting target to the object it acts on and input to the
 * callback's argument. Several cases forward to a screen's view model (capsule navigation, a quiz
 * answer, a checkbox state, a special recipe tap), two return Boolean matches, and one fills a
 * lazy list. The quiz answer case holds most of the logic. It toggles the answer in the view
 * model's answer items and selected answers, then either advances a single-choice question or
 * rebuilds the navigation state.
 */
package app.device2

// ActionHandler's cases whose classes can't compile yet (the screens they cast to, the MQTT client, the quiz
// and Compose list builders), set aside unchanged outside the build: they rejoin ActionHandler's `when` in
// ActionHandler.kt when their classes join.

import analytics.event.QuizStepEvent
import analytics.event.SpecialRecipeDetailsOpenedEvent
import ixrefen.IxreFenState
import com.taltevio.jde.samba.domain.drink.models.AbstractDrink
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.ui.screens.baristaquiz.BaristaQuizActivity
import com.taltevio.jde.samba.ui.screens.brewingflow.safety.IxreFenFragment
import com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsFragment
import com.taltevio.jde.samba.ui.screens.inspiration.recipes.allrecipes.AllSpecialRecipesActivity
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.edithouseholdmemberprofile.EditProfileFragment
import com.philips.cl.daconnect.device_control.mqtt.DaMqttClientImpl
import ui.profile.EditProfileState
import ui.profile.EditProfileViewModel
import flavourprofile.NavigateToCapsuleDetails
import inspiration.CapsuleSelectedEvent
import app.capsules.ui.InspirationFragment2
import listcontent.ContentTypeLambdas
import listitems.ItemContentLambdas
import quiz.QuizExitEvent
import app.flow5.QuizViewModel
import quiz.params.QuestionResponseStatementParams
import quizitems.AnswerItem
import quizmodel.Answer
import quizmodel.QuestionType
import quiznavigation.QuizNavigationState
import recipes.SpecialRecipe
import selection.SelectableOption
import app.allrecipes.Position

/**
 * Holding target and caseIndex lets one class stand in for many single-argument lambdas; a call
 * returns Unit, a Boolean, or the MQTT client's result, depending on the case.
 */
class ActionHandler(
    private val target: Any?,
    private val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        // Indexes 2, 5, 8 and any other value without a branch fall to the else case, which
        // expects a SpecialRecipe input.
        return when (caseIndex) {
            0 -> DaMqttClientImpl.i(target as DaMqttClientImpl, input as Throwable)
            1 -> {
                (target as FlavourProfileDetailsFragment).requireViewModel().sendEvent(NavigateToCapsuleDetails(input as Capsule))
                Unit
            }
            3 -> {
                val answer = input as Answer
                val vm = (target as BaristaQuizActivity).requireViewModel()
                // currentQuestion() is read before any change, so the tracked step names the
                // question the answer was given on.
                val questionId = vm.currentQuestion().id
                vm.trackEvent(QuizStepEvent(questionId, answer.id, answer.label, answer.value))
                val selectedAnswers = vm.selectedAnswers
                if (vm.currentQuestion().type == QuestionType.SINGLE) {
                    // Single choice: tapping toggles the answer and deselects all others
                    vm.answerItems = vm.answerItems?.map { item ->
                        AnswerItem(item.answer, item.text, !item.isSelected && answer == item.answer)
                    }
                    if (selectedAnswers.contains(answer)) {
                        selectedAnswers.remove(answer)
                    } else {
                        selectedAnswers.clear()
                        selectedAnswers.add(answer)
                    }
                    // A single-choice answer that isn't on the last question is recorded and the
                    // quiz moves on at once. With 5 questions and index 4 the condition fails, and
                    // the code falls through to rebuild the state so Finish can be shown.
                    if (vm.currentQuestionIndex != vm.questions.size - 1) {
                        // toList() stores a copy, so a later clear() of selectedAnswers on the
                        // next question doesn't change this recorded response.
                        vm.responses.add(QuestionResponseStatementParams("", vm.currentQuestion(), selectedAnswers.toList()))
                        vm.currentQuestionIndex++
                        vm.loadQuestion()
                        return Unit
                    }
                } else {
                    // Multiple choice flips only the tapped item's selection and keeps every other
                    // item as it was.
                    vm.answerItems = vm.answerItems?.map { item ->
                        if (!item.isSelected && answer == item.answer) {
                            AnswerItem(item.answer, item.text, true)
                        } else if (item.isSelected && answer == item.answer) {
                            AnswerItem(item.answer, item.text, false)
                        } else {
                            AnswerItem(item.answer, item.text, item.isSelected)
                        }
                    }
                    if (selectedAnswers.contains(answer)) {
                        selectedAnswers.remove(answer)
                    } else {
                        selectedAnswers.add(answer)
                    }
                }
                val answerItems = vm.answerItems
                val selection = vm.currentSelection()
                timber.log.Timber.a.b("Update state: $selection")
                // The state is rebuilt only when both answer items and a current state exist; if
                // either is null the quiz exits instead.
                if (answerItems != null) {
                    val state = vm.state.value
                    if (state != null) {
                        val canGoBack = vm.currentQuestionIndex != 0
                        // Next shows only for a multiple-choice question before the last, since a
                        // single-choice answer advances by itself.
                        val showNext = if (vm.currentQuestion().type == QuestionType.MULTIPLE) {
                            vm.currentQuestionIndex != vm.questions.size - 1
                        } else {
                            false
                        }
                        val nextEnabled = vm.currentSelection().isNotEmpty()
                        val isLastQuestion = vm.currentQuestionIndex == vm.questions.size - 1
                        val finishEnabled = vm.currentSelection().isNotEmpty()
                        // Progress and its visibility are carried over unchanged from the previous
                        // navigation state.
                        val navigation = state.navigation
                        vm.setState(
                            state.copy(
                                answers = answerItems,
                                navigation = QuizNavigationState(
                                    canGoBack,
                                    showNext,
                                    nextEnabled,
                                    isLastQuestion,
                                    finishEnabled,
                                    navigation.progress,
                                    navigation.showProgress
                                ),
                                isLoading = false
                            )
                        )
                        return Unit
                    }
                }
                vm.sendEvent(QuizExitEvent())
                Unit
            }
            4 -> {
                val response = input as QuestionResponseStatementParams
                // True when the response belongs to the question currently shown.
                response.question == (target as QuizViewModel).currentQuestion()
            }
            6 -> {
                // LazyColumn content: one item per list entry
                val scope = input as f1.g_2
                val list = target as List<*>
                scope.d(list.size, null, ContentTypeLambdas(list, 4), c2.b_2(-1091073711, ItemContentLambdas(list, list, 1), true))
                Unit
            }

            7 -> {
                val option = input as SelectableOption
                // True when the tapped option equals the target option.
                target as SelectableOption == option
            }
            9 -> {
                val isChecked = input as Boolean
                val vm = (target as IxreFenFragment).bindingProperties.value
                // The cast throws if the current state isn't Content, so the checkbox only updates
                // a screen that is already showing content.
                vm.state.value as IxreFenState.Content
                vm.setState(IxreFenState.Content(isChecked))
                Unit
            }
            else -> {
                val specialRecipe = input as SpecialRecipe
                (target as AllSpecialRecipesActivity).viewModel.value.let { vm ->
                    vm.sendEvent(Position(specialRecipe.id))
                    vm.trackEvent(SpecialRecipeDetailsOpenedEvent(specialRecipe.name))
                }
                Unit
            }
        }
    }
}
