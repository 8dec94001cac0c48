package com.taltevio.jde.samba.ui.screens.beltevo

import android.view.View
import android.widget.TextView
import android.os.Looper
import com.google.android.material.slider.Slider
import app.adapter.CustomDrinkItem
import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.velsato.VelsaToListActivity
import home.Home.tab
import org.junit.Assert.assertSame
import org.robolectric.Robolectric
import androidx.core.content.IntentCompat
import app.drink.DrinkAction
import app.session.AuthSession
import com.google.gson.JsonParser
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.beltevo.nameinput.DrinkNameInputFragment
import com.taltevio.jde.samba.ui.screens.beltevo.result.BelteVoResultFragment
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingActivity
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingArgs
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioActivity
import home.DrinkDetails
import home.DrinkDetails.screen
import home.DrinkDetails.tap
import home.Home
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStore
import standin.Finger
import standin.backend.BackendServer

/**
 * E5 from home: a signed-in user with a machine opens the ristretto's, the espresso's and the lungo's drink details
 * from the brew tab and their customise button opens its customisation (the drink details graph's navigateToBelteVo);
 * the user taps the temperature slider at either end and the volume slider at its top (the screen scrolls to them),
 * taps save, names the drink, saves it (the drink is created on the backend stand-in with that temperature and
 * volume), lands on the result screen and brews the saved drink from there (the brewing flow opens with it); the
 * brew tab's "view all" lists the custom drinks (E6).
 */
@RunWith(RobolectricTestRunner::class)
class CustomiseDrinkTest {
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

    /** [tile]'s drink details on [home], their customise button: the customisation screen. */
    private fun openCustomisation(home: HomeActivity, tile: Int): Pair<CyleLioActivity, BelteVoFragment> {
        val details = DrinkDetails.open(home, tile)
        details.tap(DrinkAction.CUSTOMIZE)
        val screen = Home.waitFor { details.screen() as? BelteVoFragment }
        Home.waitFor { screen.viewModel.content.value }
        return details to screen
    }

    /** Taps the temperature slider at [x] of its width (0.01: its low end, 0.99: its high end) and taps save: the name input screen. */
    private fun saveAt(details: CyleLioActivity, screen: BelteVoFragment, x: Float): DrinkNameInputFragment {
        Finger.tap(screen.binding.temperatureEdit.binding.thirdChild as Slider, x)
        Home.waitFor { screen.binding.saveCustomDrinkButton.isEnabled.takeIf { it } }
        Finger.tap(screen.binding.saveCustomDrinkButton)
        return Home.waitFor { (details.screen() as? DrinkNameInputFragment)?.takeIf { it.view != null } }
    }

    private fun get(url: String): String {
        val token = runBlocking { (Home.app.sessionManager as AuthSession).readAccessToken() }
        return OkHttpClient().newCall(Request.Builder().url(url).header("Authorization", "Bearer $token").build())
            .execute().use { it.body!!.string() }
    }

    @Test
    fun eachDrinkAtEitherEndOfItsTemperaturesIsSavedListedAndBrewedFromTheResult() {
        Home.signInWithMachine(server, "e5@example.com")
        val home = Home.start()
        val names = mutableListOf<String>()
        lateinit var last: Pair<CyleLioActivity, BelteVoResultFragment>
        for ((tile, drinkName) in listOf<Pair<Int, String>>(R.id.ristrettoCard to "Ristretto", R.id.espressoCard to "Espresso",
            R.id.lungoCard to "Lungo")) for (end in listOf(0.01f, 0.99f)) {
            val (details, screen) = openCustomisation(home, tile)
            val binding = screen.binding
            assertEquals(details.getString(R.string.drink_customization_title_placeholder, drinkName), binding.toolbar.title.toString())
            assertFalse(binding.saveCustomDrinkButton.isEnabled)
            assertEquals(View.GONE, binding.nameInput.visibility)
            // The temperature slider's ends are captioned with its lowest and highest levels.
            assertEquals(listOf(R.string.drinks_temperature_lukewarm, R.string.drinks_temperature_very_hot).map(details::getString),
                listOf(R.id.lowestTemperatureCaption, R.id.highestTemperatureCaption).map { screen.requireView().findViewById<TextView>(it).text.toString() })
            val maximum = Home.waitFor { screen.viewModel.volumeRange.value }.maximum
            Finger.tap(binding.volumeEdit.binding.volumeSlider, 0.99f)
            Home.waitFor { binding.volumeEdit.binding.volume.takeIf { it.text.toString() == "$maximum" } }
            val naming = saveAt(details, screen, end)
            val temperature = screen.viewModel.drink.drinkTemperature
            val name = "${details.getString(temperature.labelRes)} ${drinkName.lowercase()}"
            naming.binding.nameInput.text = name
            Home.waitFor { naming.binding.saveButton.isEnabled.takeIf { it } }
            naming.binding.saveButton.performClick()

            val result = Home.waitFor { (details.screen() as? BelteVoResultFragment)?.takeIf { it.view != null } }
            Home.waitFor { result.binding.descriptiveIllustrationView.title.takeIf { it.isNotEmpty() } }
            assertEquals(details.getString(R.string.drink_customization_drink_saved_title, name), result.binding.descriptiveIllustrationView.title)
            assertTrue(result.binding.brewNowButton.isShown)
            val drink = JsonParser.parseString(get(result.navArgs.getResultArgs().drinkIdLink!!)).asJsonObject
            assertEquals(name, drink["name"].asString)
            assertEquals(temperature.slug, drink["jde.drink.temperature"].asString)
            // The volume is stored as the capsule's regular volume and the water added to it.
            assertEquals(maximum, drink["jde.drink.z1WaterVolume.value"].asInt + drink["jde.drink.z1WaterVolume.addend"].asInt)
            names += name
            last = details to result
        }
        // The slider's ends are the lowest and the highest temperature a user can pick.
        assertEquals(listOf("Lukewarm ristretto", "Very hot ristretto"), names.take(2))

        // More than two custom drinks: the brew tab's "view all" opens the list of all of them.
        val again = Home.start()
        val dashboard = again.tab() as DashboardFragment
        Home.waitFor { dashboard.binding.viewAllButton.takeIf { it.isShown } }.performClick()
        val list = Robolectric.buildActivity(VelsaToListActivity::class.java, Home.waitFor { shadowOf(again).nextStartedActivity }).setup().get()
        val listed = Home.waitFor { list.adapter.currentList.takeIf { it.size == names.size } }
        assertEquals(names.sorted(), listed.map { (it as CustomDrinkItem).drink.name }.sorted())

        val (details, result) = last
        result.binding.brewNowButton.performClick()
        val brewing = Home.waitFor { shadowOf(details).nextStartedActivityForResult }
        assertEquals(BrewingActivity::class.java.name, brewing.intent.component!!.className)
        assertEquals(result.navArgs.getResultArgs().drinkIdLink, IntentCompat.getParcelableExtra(brewing.intent, "brewingArgs", BrewingArgs::class.java)!!.drinkIdLink)
    }

    @Test
    fun anEmptyNameSavesNothing() {
        Home.signInWithMachine(server, "e5-unnamed@example.com")
        val (details, screen) = openCustomisation(Home.start(), R.id.ristrettoCard)
        val naming = saveAt(details, screen, 0.99f)
        naming.binding.nameInput.text = "Hot"
        naming.binding.nameInput.text = ""
        Home.waitFor { naming.binding.saveButton.isEnabled.takeIf { !it } }
        naming.binding.saveButton.performClick()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertSame(naming, details.screen())
    }
}
