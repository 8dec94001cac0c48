/*
 * Signs in through the Home helpers against a BackendServer shared by the class, then drives the
 * drink details screen opened from home. One test checks the ristretto details' labels and that
 * the brew button starts BrewingActivity carrying the selected drink's link. Another opens
 * espresso and lungo, checks their temperature text and opens each one's first recommended
 * capsule; on lungo it also likes and unlikes that capsule through likeAndUnlike, which reads the
 * backend's favourites with the session's bearer token. The last saves a custom ristretto, removes
 * it through the confirm dialog and checks that the backend then answers 404 for its URL.
 */
package com.taltevio.jde.samba.ui.screens.cylelio

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.drink.DrinkAction
import app.session.AuthSession
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import home.DrinkDetails.tap
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import androidx.core.content.IntentCompat
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingActivity
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingArgs
import androidx.recyclerview.widget.RecyclerView
import app.cylelio.StandardDrinkContent
import com.taltevio.jde.samba.ui.components.LikeButton
import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsActivity
import home.DrinkDetails
import home.DrinkDetails.screen
import home.Home
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AndroidKeyStore
import standin.Finger
import org.robolectric.Robolectric
import standin.backend.BackendServer

/**
 * E3 from home: the brew tab's ristretto tile opens the drink details, which show the backend's ristretto; their
 * brew button opens the brewing flow with it. A custom drink's details remove it, once confirmed, and go home.
 */
@RunWith(RobolectricTestRunner::class)
class DrinkDetailsFromHomeTest {
    companion object {
        /**
         * Started once for the class and stopped after it; AndroidKeyStore.install runs in the
         * same setup step.
         */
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
    fun theDrinkTileOpensTheDrinksDetailsWhoseBrewButtonBrewsIt() {
        // Each test signs in on its own instead of relying on another test's session.
        Home.signInWithMachine(server, "kim@example.com")
        val details = DrinkDetails.open(Home.start())
        assertEquals("Ristretto", details.findViewById<TextView>(R.id.drinkTypeTitle).text.toString())
        // The capsules' headings; "Best with" is a special drink's alone.
        assertEquals(listOf(details.getString(R.string.drinks_single_capsule), details.getString(R.string.drinks_double_capsule)),
            listOf(R.id.regularCapsuleLabel, R.id.largeCapsuleLabel).map { details.findViewById<TextView>(it) }.filter { it.isShown }.map { it.text.toString() })
        // Comparing against an empty list makes a failure print the views that are shown, not only
        // how many there are.
        assertEquals(listOf<String>(), listOf(R.id.bestWithRegularCapsule, R.id.bestWithLargeCapsule).map { details.findViewById<View>(it) }.filter { it.isShown })
        assertEquals(details.getString(R.string.action_go_home), details.findViewById<TextView>(R.id.actionButton).text.toString())

        details.findViewById<View>(R.id.brewButton).performClick()
        val brewing = DrinkDetails.started(details, BrewingActivity::class.java)
        // selectedDrink is read after the click; the !! fails the test if the fragment holds no
        // selected drink.
        val drink = (details.screen() as CyleLioFragment).viewModel.selectedDrink!!
        // The link carried in the started intent's "brewingArgs" parcelable must match the drink
        // the details screen holds.
        assertEquals(drink.idLink, IntentCompat.getParcelableExtra(brewing, "brewingArgs", BrewingArgs::class.java)!!.drinkIdLink)
    }

    @Test
    fun espressoAndLungoShowTheirTemperatureAndCapsulesWhichOpen() {
        Home.signInWithMachine(server, "kim@example.com")
        val home = Home.start()
        // Espresso and lungo both expect the same standard temperature text.
        for ((tile, temperature) in listOf<Pair<Int, Int>>(R.id.espressoCard to R.string.drinks_temperature_standard,
            R.id.lungoCard to R.string.drinks_temperature_standard)) {
            val details = DrinkDetails.open(home, tile)
            assertEquals(details.getString(temperature), details.findViewById<TextView>(R.id.temperature).text.toString())
            // The country's default capsules of the drink's size (the user has no flavour profile yet); one opens its details.
            val capsules = details.findViewById<RecyclerView>(R.id.capsuleRecommendationsList)
            // Waits until the recommendations adapter has bound position 0, since
            // findViewHolderForAdapterPosition returns null before that.
            val row = Home.waitFor { capsules.findViewHolderForAdapterPosition(0) }.itemView
            val name = row.findViewById<TextView>(R.id.nameView).text.toString()
            Finger.tap(row.findViewById(R.id.clickArea))
            // Robolectric does not launch started activities, so the intent from the tap is built
            // into a CapsuleDetailsActivity here.
            val capsule = Robolectric.buildActivity(CapsuleDetailsActivity::class.java, DrinkDetails.started(details, CapsuleDetailsActivity::class.java)).setup().get()
            // Waits for a non-empty name because the capsule details fill the field after loading;
            // it must equal the name shown in the list row.
            assertEquals(name, Home.waitFor { capsule.findViewById<TextView>(R.id.capsuleName)?.text?.toString()?.takeIf { it.isNotEmpty() } })
            // Only the lungo pass runs the like check, after its capsule details were opened.
            if (tile == R.id.lungoCard) likeAndUnlike(details, capsules)
        }
    }

    /** D7: the heart on the drink's first capsule shows the like at once and the backend holds it; a second tap takes both back. */
    private fun likeAndUnlike(details: CyleLioActivity, capsules: RecyclerView) {
        // A lambda rather than a value: the row can be rebound after a tap, so each wait looks the
        // heart up again.
        val heart = { capsules.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<LikeButton>(R.id.likeButton) }
        // The first recommended capsule; the favourites response is searched for its selfLink.
        val capsule = ((details.screen() as CyleLioFragment).viewModel.uiState.value as StandardDrinkContent).capsuleRecommendations!![0].capsule
        val token = runBlocking { (Home.app.sessionManager as AuthSession).getAccessTokenCoroutine() }
        // Sends an authorised GET and returns the body as text; use closes the response.
        val get = { url: String -> OkHttpClient().newCall(Request.Builder().url(url).header("Authorization", "Bearer $token").build()).execute().use { it.body!!.string() } }
        // The profile id is taken from the first "/hal/profiles/<id>/messages" link in the hal
        // root response; the !! fails if there is no such link.
        val profile = Regex("/hal/profiles/([^/?{\"]+)/messages").find(get(server.url() + "hal"))!!.groupValues[1]
        // The first pass taps to like and the second to unlike, so the second checks that the
        // backend drops the favourite again.
        for (liked in listOf(true, false)) {
            Finger.tap(Home.waitFor(heart).findViewById(R.id.button))
            // Waits until the button's own state matches before asking the backend.
            Home.waitFor { heart()?.takeIf { it.liked == liked } }
            // A substring check on the favourites body for the capsule's selfLink.
            assertEquals(liked, get(server.url() + "hal/profiles/$profile/favourites").contains(capsule.selfLink))
        }
    }

    @Test
    fun removeOnceConfirmedDeletesTheCustomDrinkAndGoesHome() {
        Home.signInWithMachine(server, "kim@example.com")
        // The returned URL of the saved drink is used below for the direct GET.
        val drink = DrinkDetails.saveCustomRistretto(server)
        val details = DrinkDetails.openCustom(Home.start())

        details.tap(DrinkAction.REMOVE)
        // Confirms the removal by tapping the positive button of the latest AlertDialog.
        Home.waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The details end, home comes back.
        Home.waitFor { details.isFinishing.takeIf { it } }
        DrinkDetails.started(details, HomeActivity::class.java)
        val token = runBlocking { (Home.app.sessionManager as AuthSession).readAccessToken() }
        val gone = OkHttpClient().newCall(Request.Builder().url(drink).header("Authorization", "Bearer $token").build()).execute().use { it.code }
        // A 404 for the drink's URL shows that the backend deleted it.
        assertEquals(404, gone)
    }
}
