package cards

/** What a home card shows: its illustration, title and description (string resources). */
class CardContent(val imageRes: Int, val titleRes: Int, val descriptionRes: Int)

/** A card that content.HomeCard draws: the quiz result or the offer to take the quiz. */
sealed interface HomeCardType

/** The user's quiz result is known: the card opens its details with [onViewDetails]. */
class QuizResultCard(val onViewDetails: () -> Unit) : HomeCardType

/** The offer to take the quiz: [content] above a button labelled [buttonRes] that runs [onClick]. */
class TakeQuizCard(val buttonRes: Int, val onClick: () -> Unit, val content: CardContent) : HomeCardType
