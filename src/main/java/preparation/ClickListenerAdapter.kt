/*
 * Routes callbacks from two interfaces into one delegate, whose expected type depends on selector.
 * As a Callback, invoke reads the value as an event and starts a screen from the activity held in
 * delegate. As an OnFailureListener, it passes resolvable failures to delegate called as a
 * function.
 */
package preparation

import android.content.Intent
import com.google.android.gms.common.api.ResolvableApiException
import com.taltevio.jde.samba.ui.screens.baristaquiz.BaristaQuizActivity
import com.taltevio.jde.samba.ui.screens.baristaquiz.prompt.BaristaQuizPromptActivity
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import quizprompt.QuizPromptEvent
import app.marker.HomeEvent
import app.marker.OpenQuizPrompt
import app.marker.OpenBaristaModeDetails
import com.taltevio.jde.samba.ui.screens.baristamode.BaristaModeDetailsActivity
import com.google.android.gms.tasks.OnFailureListener
import app.core.Callback as ValueInvoker

/** Adapts multiple interfaces to a single listener. */
class ClickListenerAdapter(
  val delegate: Any?,
  val selector: Int = -1
) :
  OnFailureListener,
  ValueInvoker {

  /**
   * The selector fixes which cast applies: 3 the home's events, any other the quiz prompt's (kind 0, the
   * preparation instructions, stands aside in ClickListenerAdapterScreenRoles.kt until its screen joins).
   */
  override fun invoke(p1: Any?) {
    val delegate = this.delegate
    when (selector) {
      3 -> {
        // A value that is not a HomeEvent throws ClassCastException here, before any screen
        // starts.
        val event = p1 as HomeEvent

        val activity = delegate as HomeActivity
        when (event) {
          is OpenQuizPrompt -> {
            val intent = Intent(activity, BaristaQuizPromptActivity::class.java)
            activity.startActivity(intent)
          }
          is OpenBaristaModeDetails -> {
            val intent =
              Intent(activity, BaristaModeDetailsActivity::class.java).apply {
                // The details screen is told it was reached neither from a quiz result nor from
                // the intro.
                putExtra("isQuizResult", false)
                putExtra("isComingFromIntro", false)
              }
            activity.startActivity(intent)
          }
        }
      }

      else -> {
        // The cast runs first, so a value of another type throws here; once it succeeds, the is
        // branch always matches.
        when (p1 as QuizPromptEvent) {
          is QuizPromptEvent -> {
            val activity = delegate as BaristaQuizPromptActivity
            val intent =
              Intent(activity, BaristaQuizActivity::class.java).apply {
                putExtra("isComingFromIntro", false)
              }
            activity.startActivity(intent)
          }
        }
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun onFailure(exception: Exception) {
    // Other exception types are ignored; for a resolvable one, delegate must be a one-argument
    // function, or the cast throws.
    if (exception is ResolvableApiException) {
      (delegate as (Exception) -> Any?).invoke(exception)
    }
  }
}
