package recommendations

/** Where the barista offer page goes (EventDispatcher kind 2). */
sealed class RecommendationsEvent

/** To the barista quiz, from the intro. */
class OpenBaristaQuiz : RecommendationsEvent()

/** To the barista mode details of the user's quiz result, from the intro. */
class OpenBaristaModeDetails : RecommendationsEvent()
