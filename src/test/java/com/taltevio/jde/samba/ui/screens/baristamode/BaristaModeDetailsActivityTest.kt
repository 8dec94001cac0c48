package com.taltevio.jde.samba.ui.screens.baristamode

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.di.factory.AppComponent2
import app.session.AuthSession
import app.session.setCountryCode
import app.session.setLanguageCode
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.components.BaristaDrinkCardView
import com.taltevio.jde.samba.ui.components.BaristaFeatureView
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioActivity
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioFragment
import com.taltevio.jde.samba.domain.drink.models.BaristaDrink
import android.widget.TextView
import home.DrinkDetails.screen
import home.Home
import dialogs.SambaErrorDialog
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import quiz.params.QuestionResponseStatementParams
import standin.AndroidKeyStore
import standin.Finger
import standin.backend.BackendServer

/** F2: barista mode details as home opens it, over SambaApp's graph and the backend stand-in, for a guest. */
@RunWith(RobolectricTestRunner::class)
class BaristaModeDetailsActivityTest {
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

    private val app = ApplicationProvider.getApplicationContext<SambaApp>()

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        } while (!done() && System.currentTimeMillis() < end)
    }

    /** A guest; with [answer] it has taken the quiz, that answer to every question. */
    private fun guest(answer: Int?) = runBlocking {
        val session = app.sessionManager as AuthSession
        session.setCountryCode("GB")
        session.setLanguageCode("en")
        session.loadGuestSession()
        if (answer != null) answerQuiz(answer)
    }

    /** The quiz taken by the session's user, [answer] to every question. */
    private suspend fun answerQuiz(answer: Int) {
        val surveys = (app.generatedComponent() as AppComponent2).syncRepository()
        val questions = surveys.fetchQuizQuestions()
        questions.forEach { surveys.surveyResponsesApi.createSurveyResponse(it.surveyResponsesLink) }
        val responses = surveys.fetchQuizResponses()!!
        questions.forEach { question ->
            val statements = responses.single { it.questionLink == question.link }.statementsLink
            surveys.createResponseStatementSafely(QuestionResponseStatementParams(statements, question, listOf(question.questionItems[answer])))
        }
    }

    /** The screen as home's barista-mode button opens it. */
    private fun open() = Robolectric.buildActivity(BaristaModeDetailsActivity::class.java,
        Intent(app, BaristaModeDetailsActivity::class.java).putExtra("isQuizResult", false).putExtra("isComingFromIntro", false))
        .setup().get()

    @Test
    fun theQuizsModeShowsItsFeaturesAndDrinksAndADrinkOpensToBrew() {
        guest(answer = 1)
        val activity = open()
        val cards = activity.findViewById<BaristaDrinkCardView>(com.jdecoffee.lorbarista.R.id.sportsBarCardView)
        await { cards.name.isNotEmpty() }

        val features = activity.findViewById<android.view.ViewGroup>(com.jdecoffee.lorbarista.R.id.shortcutIcons)
        assertEquals(2, features.childCount)
        assertTrue(features.getChildAt(0) is BaristaFeatureView)
        // A divider stands between the features, so it has a width.
        assertTrue((features as android.widget.LinearLayout).dividerWidth > 0)
        assertEquals("Expressive Ristretto", cards.name)
        cards.performClick()
        var next: Intent? = null
        await { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(CyleLioActivity::class.java.name, next!!.component!!.className)
        assertTrue(next!!.getStringExtra("drinkIdLink")!!.endsWith("/hal/recipes/r-barista-expressive-ristretto"))

        // The recommendation card, tapped where a finger lands on it, opens the shop's buy-machine link in the browser.
        val card = activity.findViewById<View>(com.jdecoffee.lorbarista.R.id.includeRecommendation)
        Finger.tap(card.findViewById(com.jdecoffee.lorbarista.R.id.divider))
        var browser: Intent? = null
        await { shadowOf(activity).nextStartedActivity?.also { browser = it } != null }
        assertEquals(Intent.ACTION_VIEW, browser!!.action)
        assertEquals(Home.remoteConfig(server, "buyMachineURL_GB"), browser!!.dataString)
    }

    /** E3 for a barista drink: a signed-in user's drink card opens its details, which show its name and description and hold its recipe for the machine. */
    @Test
    fun aSignedInUsersDrinkOpensItsDetailsWithItsRecipe() {
        Home.signInWithMachine(server, "kim@example.com")
        runBlocking { answerQuiz(1) }
        val cards = open().findViewById<BaristaDrinkCardView>(com.jdecoffee.lorbarista.R.id.sportsBarCardView)
        await { cards.name.isNotEmpty() }
        cards.performClick()
        val details = Robolectric.buildActivity(CyleLioActivity::class.java, Home.waitFor { shadowOf(cards.context as android.app.Activity).nextStartedActivity }).setup().get()
        // What the screen shows once the drink is in: its name and its mode's description, out of the loading overlay.
        val shown = { id: Int -> details.findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString()?.takeIf { it.isNotEmpty() } }
        assertEquals("Expressive Ristretto", Home.waitFor { shown(com.jdecoffee.lorbarista.R.id.drinkTypeTitle) })
        assertEquals(details.getString(com.jdecoffee.lorbarista.R.string.barista_mode_expressive_and_zesty_description), shown(com.jdecoffee.lorbarista.R.id.capsuleRecommendationsSubtitle))
        assertNotNull(((details.screen() as CyleLioFragment).viewModel.selectedDrink as BaristaDrink).brewRecipe!!.z1Recipe)
    }

    /** Without a quiz result the mode has no drinks: a drink card opens nothing and the error shows. */
    @Test
    fun withoutAQuizResultADrinkCardShowsTheError() {
        guest(answer = null)
        val activity = open()
        await { activity.viewModel.content.value != null }
        activity.findViewById<BaristaDrinkCardView>(com.jdecoffee.lorbarista.R.id.dessertCardView).performClick()
        await { activity.supportFragmentManager.fragments.any { it is SambaErrorDialog } }

        assertTrue(activity.supportFragmentManager.fragments.any { it is SambaErrorDialog })
        assertNull(shadowOf(activity).nextStartedActivity)

        // Its button answers the dialog, and no other takes its place.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SambaErrorDialog>().single()
        Finger.tap(dialog.requireView().findViewById(com.jdecoffee.lorbarista.R.id.primaryActionButton))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.supportFragmentManager.fragments.none { it is SambaErrorDialog })
    }
}
