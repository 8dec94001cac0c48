package content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cards.HomeCardType
import cards.QuizResultCard
import cards.TakeQuizCard
import com.jdecoffee.lorbarista.R

/**
 * One card of the barista offer (ScreenComposableLambda's label 2): the quiz result card's message and its
 * "View details" button, or the take-the-quiz card's illustration, title, description and button. Written in the
 * compiled form its caller uses (explicit composer and changed flags); [modifier] null is the full width.
 */
fun HomeCard(card: HomeCardType, modifier: Modifier?, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        Column(modifier ?: Modifier.fillMaxWidth()) {
            when (card) {
                is QuizResultCard -> {
                    Text(stringResource(R.string.quiz_results_welcome_back))
                    Button(onClick = card.onViewDetails) { Text(stringResource(R.string.flavour_profile_view_details)) }
                }

                is TakeQuizCard -> {
                    Image(painterResource(card.content.imageRes), null)
                    Text(stringResource(card.content.titleRes))
                    Text(stringResource(card.content.descriptionRes))
                    Button(onClick = card.onClick) { Text(stringResource(card.buttonRes)) }
                }
            }
        }
    }
    composableLambdaInstance(-1159050998, true, body).invoke(composer, 0)
}
