/*
 * Loads the drink named by the screen arguments into the view model and builds the matching screen
 * state. Drink state is reset first. Without arguments, a loading event is emitted and the load
 * stops. The drink's short id, object and recipe are stored before the per-type builders run.
 * Standard, custom and barista drinks then start a job that feeds machine status into drink
 * content.
 */
package app.cylelio

import app.auth3.ButtonStyle
import app.recommendation.items.CapsuleRecommendationItem
import com.taltevio.jde.samba.domain.drink.models.BaristaDrink
import com.taltevio.jde.samba.domain.drink.models.CustomDrink
import com.taltevio.jde.samba.domain.drink.models.SpecialDrink
import com.taltevio.jde.samba.domain.drink.models.StandardDrink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class CyleLioLoader(
    private val viewModel: CyleLioViewModel,
    private val drinkLinkArg: CyleLioArgs?
) {
    suspend fun load(scope: CoroutineScope) {
        viewModel.resetDrinkState()

        val link = drinkLinkArg ?: run {
            viewModel.emitEvent(LoadingState())
            return
        }

        // Set before the per-type builders because special-drink content reads it for
        // isPrimaryUser.
        viewModel.layoutStyle = viewModel.sessionManager.getUserType()

        val drink = viewModel.clock.getDrinkByIdLink(link.getDrinkIdLink())
        viewModel.selectedShortId = drink.shortId
        viewModel.selectedDrink = drink
        viewModel.brewRecipe = drink.brewRecipe

        when (drink) {
            is StandardDrink -> viewModel.buildStandardDrinkState(drink, scope)
            is CustomDrink -> viewModel.buildCustomDrinkState(drink)
            is BaristaDrink -> viewModel.buildBaristaDrinkState(drink, scope)
            is SpecialDrink -> {
                // Special content is built only while no UI state exists yet, so a reload keeps
                // the existing state.
                if (viewModel.uiState.value == null) {
                    // The best match goes first when present, then the other suggestions: best
                    // match A plus [B, C] gives [A, B, C].
                    val rawList = drink.recommendedBlends?.let { blends ->
                        listOfNotNull(blends.bestMatchCapsule) + blends.youMightAlsoLikeCapsules
                    } ?: emptyList()

                    // Index 0 is flagged as best choice even when there was no best match, and no
                    // item is flagged as best match.
                    val items = rawList.mapIndexed { index, capsule ->
                        CapsuleRecommendationItem(
                            capsuleRecommendation = capsule,
                            isBestMatch = false,
                            isBestChoice = index == 0
                        )
                    }

                    viewModel.setErrorMessage(
                        SpecialDrinkContent(
                            drink = drink,
                            recommendedBlends = items,
                            isPrimaryUser = viewModel.layoutStyle == ButtonStyle.PRIMARY
                        )
                    )
                }
            }
            else -> viewModel.emitEvent(LoadingState())
        }

        viewModel.resetScreenState()

        if (drink is StandardDrink || drink is CustomDrink || drink is BaristaDrink) {
            viewModel.updateJob = viewModel.launchJob(viewModel.exceptionHandler) {
                viewModel.machineManager.getStatusFlow().collectLatest { viewModel.updateDrinkContent(it) }
            }
        }
    }
}
