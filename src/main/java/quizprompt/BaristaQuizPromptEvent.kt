package quizprompt

/** The quiz prompt's events: its one event, [QuizPromptEvent], opens the quiz (ClickListenerAdapter's default kind). */
sealed interface BaristaQuizPromptEvent

/** The prompt is done with: the user takes the quiz. */
object QuizPromptEvent : BaristaQuizPromptEvent
