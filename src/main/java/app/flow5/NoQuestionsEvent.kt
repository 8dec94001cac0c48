package app.flow5

/** Sent instead of a state when the quiz has no questions. */
class NoQuestionsEvent : BaristaQuizEvent
