package recommendations

/** The barista offer page: [hasQuizResult] when the user's barista mode and flavour profile are both known. */
data class RecommendationsState(val hasQuizResult: Boolean)
