/*
 * Turns quiz view-model output into screen changes on a BaristaQuizActivity. onEachEffect handles
 * one-off navigation and error events, and onEachViewState redraws the screen from each new
 * BaristaQuizState. Both act through the wrapped activity, reading its intent extras, binding,
 * questionItemsAdapter and analyticsManager at the moment each value arrives. Every event finishes
 * the activity. All except NavigateBack and the intro case of NavigateHome start another screen
 * first.
 */
package app.flow5

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.observer.EventObserver
import app.observer.StateObserver
import app.selection2.SelectionMode
import com.google.android.material.textview.MaterialTextView
import com.taltevio.jde.samba.ui.screens.baristaquiz.BaristaQuizActivity
import com.taltevio.jde.samba.ui.screens.baristamode.BaristaModeDetailsActivity
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.jdecoffee.lorbarista.R

class BaristaQuizObserver(private val activity: BaristaQuizActivity) {

    val onEachEffect = EventObserver<BaristaQuizEvent> { effect ->
        with(activity) {
            when (effect) {
                is BaristaQuizEvent.NavigateBack -> {
                    finish()
                }
                is BaristaQuizEvent.NavigateHome -> {
                    // When the quiz was launched from the intro it just closes, so the user lands
                    // back on the screen below it. Otherwise Home is opened on its first tab.
                    if (intent.getBooleanExtra("isComingFromIntro", false)) {
                        finish()
                    } else {
                        with(Intent(this, HomeActivity::class.java)) {
                            // CLEAR_TOP drops any activities stacked above an existing
                            // HomeActivity in the task, and tabIndex 0 selects its first tab.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            putExtra("tabIndex", 0)
                            startActivity(this)
                        }
                        finish()
                    }
                }
                is BaristaQuizEvent.OnResultReached -> {
                    // The intro flag is passed on unchanged to the details screen, together with
                    // isQuizResult set to true.
                    val isComingFromIntro = intent.getBooleanExtra("isComingFromIntro", false)
                        with(Intent(this, BaristaModeDetailsActivity::class.java)) {
                            putExtra("isQuizResult", true)
                            putExtra("isComingFromIntro", isComingFromIntro)
                            startActivity(this)
                        }
                    finish()
                }
                is BaristaQuizEvent.ErrorMessage -> {
                    // Unlike NavigateHome, this path ignores the intro flag: it shows a generic
                    // toast and always sends the user to Home's first tab.
                    Toast.makeText(
                        this,
                        getString(R.string.error_unknown_error_message),
                        Toast.LENGTH_SHORT
                    ).show()
                    with(Intent(this, HomeActivity::class.java)) {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("tabIndex", 0)
                        startActivity(this)
                    }
                    finish()
                }
            }
        }
    }

    val onEachViewState = StateObserver<BaristaQuizState> { state ->
        with(activity) {
            with(binding) {
                // While results load, every quiz control is hidden and only the waiting layout
                // shows, tracked under its own screen name.
                if (state.isWaitingForResults) {
                    toolbar.visibility = View.GONE
                    questionLayout.visibility = View.GONE
                    questionNavigation.visibility = View.GONE
                    waitingForResultsLayout.visibility = View.VISIBLE
                    analyticsManager.trackScreen("barista_quiz_waiting_for_results")
                } else {
                    // The header fills the label's two format arguments in order, so question 2 of
                    // 5 passes 2 and then 5, and the question title is shown below it.
                    with(questionContainer) {
                        (detail as MaterialTextView).text = String.format(
                            getString(R.string.barista_quiz_question_number_label),
                            state.questionNumber,
                            state.totalNumberOfQuestions
                        )
                        (secondaryView as MaterialTextView).text = state.question.title
                        // Single-choice questions hide the extra title line. Any other selection
                        // mode shows the multiple-choice hint instead.
                        if (state.question.selectionType == SelectionMode.SINGLE) {
                            titleView.visibility = View.GONE
                        } else {
                            titleView.visibility = View.VISIBLE
                            titleView.text = getString(R.string.barista_quiz_question4_multiple_choice)
                        }
                    }

                    // The adapter gets the item list on every state, and each question is tracked
                    // as its own screen, for example barista_quiz_question_3.
                    questionItemsAdapter.updateList(state.questionItemsList)
                    analyticsManager.trackScreen("barista_quiz_question_${state.questionNumber}")
                }
            }
        }
    }
}
