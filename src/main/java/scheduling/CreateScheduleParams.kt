package scheduling

import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import java.time.LocalDateTime

/**
 * Asks the schedule repository to have the machine brew [brewRecipe] (the drink [drinkShortID]) at [dateTime].
 */
data class CreateScheduleParams(
    val drinkShortID: String,
    val dateTime: LocalDateTime,
    val brewRecipe: BrewRecipe,
)
