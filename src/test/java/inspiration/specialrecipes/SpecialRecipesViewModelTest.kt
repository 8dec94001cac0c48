/*
 * Builds the view model with no arguments and reads its initial menu from `errorMessageState`,
 * checking the coffee labels in order and the cocktail and dessert counts. It then collects the
 * event and analytics flows on the main dispatcher and opens the single cocktail. It checks for
 * one event holding the recipe's URL string resource and one tracked entry.
 */
package inspiration.specialrecipes

import android.os.Looper
import app.items.IdentifiedItem
import com.jdecoffee.lorbarista.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** D11: the special recipes tab lists its three categories; opening a recipe answers with its link and logs it. */
@RunWith(RobolectricTestRunner::class)
class SpecialRecipesViewModelTest {

    @Test
    fun listsTheCategoriesAndOpensARecipe() {
        val viewModel = SpecialRecipesViewModel()
        val content = viewModel.errorMessageState.value as MenuContent
        val coffee = content.coffeeDrinks.map { (it as IdentifiedItem).label }
        assertEquals(listOf("Roseleaf kiss", "Cardamom fig fusion", "Creamy cocoa craving"), coffee)
        assertEquals(1, content.cocktails.size)
        assertEquals(8, content.desserts.size)

        val events = mutableListOf<Any>()
        val tracked = mutableListOf<String>()
        // Under Robolectric this dispatcher posts to the main looper, so the collectors begin only
        // when the looper is idled below.
        val screen = CoroutineScope(Dispatchers.Main)
        screen.launch { viewModel.eventFlow.collect { events += it } }
        // Each entry is "title:extra". `single()` requires exactly one extra, e.g.
        // "special_recipe_details_opened:Tonic & coconut coffee".
        screen.launch { viewModel.analyticsFlow.collect { tracked += it.title + ":" + it.extras.values.single() } }

        viewModel.openRecipe(content.cocktails.single() as IdentifiedItem)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.string.recipe_cocktails_tonic_coconut_url, (events.single() as ResourceIdHolder).resourceId)
        assertEquals(listOf("special_recipe_details_opened:Tonic & coconut coffee"), tracked)
        // Stops both collectors so they do not outlive the test.
        screen.cancel()
    }
}
