package com.taltevio.jde.samba.ui.screens.capsuledetails

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.prefs.PreferenceKey
import app.selection.ShotCount
import app.session.AuthSession
import auth.params.JdeLoginParams
import com.google.gson.JsonParser
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleIntensity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import java.security.MessageDigest
import java.util.Base64
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.AndroidKeyStore
import standin.backend.BackendServer

/**
 * D6: the capsule details screen hosts its fragment; opened without a capsule, it says so and closes; opened with one by a
 * signed-in user, it shows the capsule as the user's favourites (from the backend stand-in) mark it, with the first five of its eight recipes.
 */
@RunWith(RobolectricTestRunner::class)
class CapsuleDetailsScreenTest {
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

    /** The portal sign-in of the app's own session, its browser half answered by the stand-in (as in LauncherActivityTest), country and language chosen. */
    private fun signIn(email: String) = runBlocking {
        (ApplicationProvider.getApplicationContext<SambaApp>().sessionManager as AuthSession).userSession.drinkStore.value.getPreferences().edit()
            .putString(PreferenceKey.COUNTRY_CODE.key, "GB").putString(PreferenceKey.LANGUAGE_CODE.key, "en").commit()
        val verifier = "a-verifier-of-some-length"
        val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        val code = OkHttpClient().newCall(Request.Builder().url(server.url() + "services/oauth2/authorize?login_hint=$email&code_challenge=$challenge").build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["code"].asString }
        (ApplicationProvider.getApplicationContext<SambaApp>().sessionManager as AuthSession).signIn(JdeLoginParams(code, verifier))
    }

    @Test
    fun aSignedInUserSeesTheCapsuleWithItsRecipes() {
        signIn("ida@example.com")
        val capsule = Capsule("/capsules/c-lungo", "Lungo", "Round", listOf(DrinkSize.LUNGO), CapsuleIntensity(null, ""), 0, 0,
            emptyList(), ShotCount.values().first(), "/add", "/remove", null, null, null)
        val intent = Intent(ApplicationProvider.getApplicationContext(), CapsuleDetailsActivity::class.java).putExtra("capsule", capsule)
        val activity = Robolectric.buildActivity(CapsuleDetailsActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CapsuleDetailsFragment>().single()
        // The favourites and the flavour profile are fetched on the IO dispatcher; the content is published on the main looper.
        var waits = 0
        while (fragment.binding.capsuleName.text.toString() != "Lungo" && waits++ < 300) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        assertEquals("Lungo", fragment.binding.capsuleName.text.toString())
        assertFalse(fragment.binding.likeButton.liked)
        // The like button shows its icon only; the buy card names the drink the capsule makes.
        assertEquals("", fragment.binding.likeButton.findViewById<android.widget.TextView>(R.id.button).text.toString())
        assertEquals("1 capsule for Lungo", fragment.binding.buyCapsuleCard.binding.titleText.text.toString())
        assertEquals(activity.getString(R.string.shop_buy_capsules), fragment.binding.buyCapsuleCard.binding.buyButton.text.toString())
        assertEquals(5, fragment.binding.recipesList.adapter!!.itemCount)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withoutACapsuleTheScreenReportsItAndCloses() {
        val activity = Robolectric.buildActivity(CapsuleDetailsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.fragments.any { it is CapsuleDetailsFragment })
        assertEquals(activity.getString(R.string.capsule_details_error_capsule_invalid), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
