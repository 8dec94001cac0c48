package com.taltevio.jde.samba.ui.screens.beltevo

import android.view.View
import androidx.core.content.IntentCompat
import app.drink.DrinkAction
import app.session.AuthSession
import com.google.gson.JsonParser
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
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
import standin.backend.BackendServer

/**
 * E5 from home: a signed-in user with a machine opens the ristretto's drink details from the brew tab and their
 * customise button opens its customisation (the drink details graph's navigateToBelteVo); the user changes its
 * temperature and volume, names it, saves it (the drink is created on the backend stand-in), lands on the
 * result screen and brews the saved drink from there (the brewing flow opens with it).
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

    /** Home, the ristretto's drink details, their customise button: the customisation screen. */
    private fun openCustomisation(): Pair<CyleLioActivity, BelteVoFragment> {
        Home.signInWithMachine(server, "e5@example.com")
        val details = DrinkDetails.open(Home.start())
        details.tap(DrinkAction.CUSTOMIZE)
        val screen = Home.waitFor { details.screen() as? BelteVoFragment }
        Home.waitFor { screen.viewModel.content.value }
        return details to screen
    }

    private fun get(url: String): String {
        val token = runBlocking { (Home.app.sessionManager as AuthSession).readAccessToken() }
        return OkHttpClient().newCall(Request.Builder().url(url).header("Authorization", "Bearer $token").build())
            .execute().use { it.body!!.string() }
    }

    @Test
    fun aCustomisedDrinkIsNamedSavedOnTheBackendAndBrewedFromTheResult() {
        val (details, screen) = openCustomisation()
        val binding = screen.binding
        assertEquals(details.getString(R.string.drink_customization_title_placeholder, "Ristretto"), binding.toolbar.title.toString())
        assertFalse(binding.saveCustomDrinkButton.isEnabled)
        assertEquals(View.GONE, binding.nameInput.visibility)

        binding.temperatureEdit.valueChangedListener!!(DrinkTemperature.entries.first { it != DrinkTemperature.UNKNOWN && it != screen.viewModel.drink.drinkTemperature })
        binding.volumeEdit.onValueChangedListener!!(35)
        Home.waitFor { binding.saveCustomDrinkButton.isEnabled.takeIf { it } }
        binding.saveCustomDrinkButton.performClick()

        val naming = Home.waitFor { (details.screen() as? DrinkNameInputFragment)?.takeIf { it.view != null } }
        naming.binding.nameInput.text = "Short and hot"
        Home.waitFor { naming.binding.saveButton.isEnabled.takeIf { it } }
        naming.binding.saveButton.performClick()

        val result = Home.waitFor { (details.screen() as? BelteVoResultFragment)?.takeIf { it.view != null } }
        Home.waitFor { result.binding.descriptiveIllustrationView.title.takeIf { it.isNotEmpty() } }
        assertEquals(details.getString(R.string.drink_customization_drink_saved_title, "Short and hot"), result.binding.descriptiveIllustrationView.title)
        assertTrue(result.binding.brewNowButton.isShown)
        val saved = result.navArgs.getResultArgs().drinkIdLink!!
        val drink = JsonParser.parseString(get(saved)).asJsonObject
        assertEquals("Short and hot", drink["name"].asString)

        result.binding.brewNowButton.performClick()
        val brewing = Home.waitFor { shadowOf(details).nextStartedActivityForResult }
        assertEquals(BrewingActivity::class.java.name, brewing.intent.component!!.className)
        assertEquals(saved, IntentCompat.getParcelableExtra(brewing.intent, "brewingArgs", BrewingArgs::class.java)!!.drinkIdLink)
    }
}
