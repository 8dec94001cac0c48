package app.barista2

import app.core.BaseViewModel
import app.state.EventSource
import app.state.FlowSource
import kotlinx.coroutines.flow.SharedFlow
import quizprompt.QuizPromptEvent

class SharedFlowAccessor(private val flowSource: FlowSource) : BaseViewModel(), EventSource {
  /**
   * Events come straight from the wrapped source; nothing is buffered here.
   */
  public override fun getEvents(): SharedFlow<Any?> = this.flowSource.getEvents()

  /** The quiz prompt's button: the screen's callback opens the quiz. */
  fun onFinishedActionEventSent() = sendEvent(QuizPromptEvent)

  /** The prompt's back arrow: the prompt holds nothing to save, so the screen only goes back. */
  fun onBackActionEventSent() = Unit
}
