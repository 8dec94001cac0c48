package com.taltevio.jde.samba.ui.screens.velsato

import androidx.recyclerview.widget.RecyclerView
import app.adapter.CustomDrinkItem
import app.di.factory.AppComponent2
import app.params.CreateDrinkParams
import app.session.AuthSession
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.domain.drink.models.CustomDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.domain.shared.models.Image
import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment
import home.Home
import home.Home.tab
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStore
import standin.backend.BackendServer

/**
 * E6 from home: a user with three live custom drinks on the backend stand-in sees them on the brew tab, whose
 * "view all" opens the custom drinks list, which lists the three.
 */
@RunWith(RobolectricTestRunner::class)
class VelsaToFromHomeTest {
    companion object {
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun hosts() {
            server = BackendServer.start()
            AndroidKeyStore.install()
        }

        @JvmStatic
        @AfterClass
        fun stop() = server.stop()
    }

    @Test
    fun viewAllOpensTheListOfTheUsersCustomDrinks() {
        Home.signInWithMachine(server, "kim@example.com")
        val names = listOf("Morning", "Afternoon", "Evening")
        runBlocking {
            // Made and published as the app's customise flow saves a drink (E5), through the graph's repository.
            val component = Home.app.generatedComponent() as AppComponent2
            // The backend root comes from the session's loaded space, and the profile's id link
            // gives the URL recipes are posted under; either !! fails the test when the profile or
            // its link is missing.
            val root = (Home.app.sessionManager as AuthSession).loadSpace().backendBaseUrl
            val profileUrl = component.elraRaSource().fetchProfile(root).profile!!.idLink!!.href
            val category = { id: String -> server.url() + "hal/categories/" + id }
            names.forEach {
                // The three drinks differ only in their name; every other field is the same.
                val drink = CustomDrink("", "", it, DrinkSize.ESPRESSO, BrewRecipe(), 70, 140, 5, DrinkTemperature.STANDARD, emptyList(),
                    image = Image("", ""), basedOn = "espresso")
                val idLink = component.recipeRepository().createDrink(CreateDrinkParams("$profileUrl/recipes", drink,
                    server.url() + "hal/countries/GB", listOf(category("drink-size-espresso"), category("drink-type-custom"))))
                // Each drink is published right after creation, using the id link that createDrink
                // returned.
                component.recipeRepository().publishDrink(idLink)
            }
        }
        val home = Home.start()
        val dashboard = home.tab() as DashboardFragment
        // takeIf { it.isShown } keeps waitFor polling until the button is actually on screen.
        val viewAll = Home.waitFor { dashboard.binding.viewAllButton.takeIf { it.isShown } }

        viewAll.performClick()
        val next = Home.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(VelsaToListActivity::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(VelsaToListActivity::class.java, next).setup().get()
        // Polls until the adapter's list holds exactly three items, one per name.
        val listed = Home.waitFor { screen.adapter.currentList.takeIf { it.size == names.size } }
        // Both sides are sorted, so the order the list shows is not checked, only that the same
        // names appear.
        assertEquals(names.sorted(), listed.map { (it as CustomDrinkItem).drink.name }.sorted())
        // Confirms the adapter checked above is the one attached to the velsaToList view.
        assertEquals(screen.adapter, screen.findViewById<RecyclerView>(R.id.velsaToList).adapter)
    }
}
