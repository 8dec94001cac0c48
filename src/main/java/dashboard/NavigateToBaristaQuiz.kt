package dashboard

/**
 * One-shot effect: the quiz prompt (or the quiz reminder's primary action) opens the barista quiz.
 */
class NavigateToBaristaQuiz : UiEffect
