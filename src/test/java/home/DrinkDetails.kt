package home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.di.factory.AppComponent2
import app.drink.DrinkAction
import app.drinks.CustomDrinkStore
import app.household.sync.RefreshUseCase
import com.taltevio.jde.samba.domain.drink.models.CustomizableDrink
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import standin.backend.BackendServer
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.components.DrinkActionCardView
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioActivity
import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import home.Home.tab
import standin.Finger
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** E3's start for the drink details' buttons: home's brew tab, a drink's tile tapped (the ristretto's unless given), the details it opens. */
object DrinkDetails {
    /** Saves a custom ristretto for the signed-in user ("Long ristretto", 35 ml) as the customisation saves one. */
    fun saveCustomRistretto(server: BackendServer) = saveCustom(server, "r-ristretto") { it.withName("Long ristretto").withRegularCapsuleVolume(35) }

    /** Saves [change] of the catalogue drink [recipe] as the signed-in user's custom drink, as the customisation saves one. */
    fun saveCustom(server: BackendServer, recipe: String, change: (CustomizableDrink) -> CustomizableDrink) = runBlocking {
        withTimeout(60_000) {
            val component = Home.app.generatedComponent() as AppComponent2
            val drinks = component.recipeRepository()
            val drink = drinks.getDrinkByIdLink(server.url() + "hal/recipes/" + recipe) as CustomizableDrink
            CustomDrinkStore(component.taskRunner(), RefreshUseCase(component.userRepository()), drinks).saveDrink(change(drink))
        }
    }

    /** A drink's details on [home] (its tile's id [tile]), then the details of the custom drink its card [name] shows (else its first). */
    fun openCustom(home: HomeActivity, tile: Int = R.id.ristrettoCard, name: String? = null): CyleLioActivity {
        val drink = open(home, tile)
        val cards = drink.findViewById<ViewGroup>(R.id.customDrinkContainer)
        Home.waitFor { (0 until cards.childCount).map(cards::getChildAt).firstOrNull { name == null || texts(it).contains(name) } }.performClick()
        return Robolectric.buildActivity(CyleLioActivity::class.java, started(drink, CyleLioActivity::class.java)).setup().get()
    }

    /** Taps the tile [tile] (the ristretto's unless given) on [home]'s brew tab and starts the drink details it opens, once they show the drink. */
    fun open(home: HomeActivity, tile: Int = R.id.ristrettoCard): CyleLioActivity {
        val dashboard = home.tab() as DashboardFragment
        Home.waitFor { dashboard.viewModel.stateFlow.value?.content }
        shadowOf(home).clearNextStartedActivities()
        Finger.tap(dashboard.requireView().findViewById<View>(tile))
        val intent = Home.waitFor { shadowOf(home).nextStartedActivity }
        val details = Robolectric.buildActivity(CyleLioActivity::class.java, intent).setup().get()
        Home.waitFor { details.findViewById<TextView>(R.id.drinkTypeTitle)?.takeIf { it.text.isNotEmpty() } }
        return details
    }

    /** The screen the drink details' nav host shows. */
    fun CyleLioActivity.screen(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Waits until the drink details show [action]'s card, and taps it. */
    fun CyleLioActivity.tap(action: DrinkAction) {
        val title = getString(action.titleRes)
        Home.waitFor { cards(window.decorView).firstOrNull { it.title == title && it.isShown } }.performClick()
    }

    /** Waits until [activity] has started one of [activityClass] (the app's other starts go by), and gives its intent. */
    fun started(activity: android.app.Activity, activityClass: Class<*>): android.content.Intent = Home.waitFor {
        generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .firstOrNull { it.intent.component?.className == activityClass.name }?.intent
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun cards(view: View): List<DrinkActionCardView> = when (view) {
        is DrinkActionCardView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cards(view.getChildAt(it)) }
        else -> emptyList()
    }
}
