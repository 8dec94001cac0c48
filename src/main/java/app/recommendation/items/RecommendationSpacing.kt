package app.recommendation.items

/**
 * The drink details' "explore capsules" action of its recommendations list. That list is filled
 * only with recommendations (never the empty-state item), so the action is never offered there.
 */
class RecommendationSpacing(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
