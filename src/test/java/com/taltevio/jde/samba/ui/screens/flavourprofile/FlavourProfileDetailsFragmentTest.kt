/*
 * Exercises the flavour profile details activity over SambaApp's own graph, for a guest session
 * whose quiz answers are written beforehand through the sync repository. guest runs before open in
 * each test, so the answers are in place before the activity is set up. await polls the main
 * looper until a condition holds or ten seconds pass, and it does not fail on a timeout. Each test
 * therefore asserts its outcome again after waiting. The three cases are: the quiz results page
 * going on to taste the difference, the retake button reaching the quiz after a confirmation
 * dialog, and a guest without results, where the screen shows a toast and finishes.
 */
package com.taltevio.jde.samba.ui.screens.flavourprofile

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.factory.AppComponent2
import app.session.AuthSession
import app.session.setCountryCode
import app.session.setLanguageCode
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.screens.baristaquiz.BaristaQuizActivity
import com.taltevio.jde.samba.ui.screens.tastethedifference.TasteTheDifferenceFragment
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.appcompat.app.AlertDialog
import quiz.params.QuestionResponseStatementParams
import standin.AndroidKeyStore
import standin.backend.BackendServer

/**
 * F1/F3: the quiz results' flavour profile page (after barista mode details) and the flavour profile screen,
 * over SambaApp's graph and the backend stand-in, for a guest.
 */
@RunWith(RobolectricTestRunner::class)
class FlavourProfileDetailsFragmentTest {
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

    /**
     * Each round sleeps 10 ms and then drains the main looper, so that work finished on other
     * threads gets its posted results run. done is checked only after a round, so even a condition
     * that already holds costs one round.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        } while (!done() && System.currentTimeMillis() < end)
    }

    /** A guest; with [answer] it has taken the quiz, that answer to every question. */
    private fun guest(answer: Int?) = runBlocking {
        // Country and language are set before the guest session is loaded, and the session is
        // loaded before any quiz call below.
        val session = app.sessionManager as AuthSession
        session.setCountryCode("GB")
        session.setLanguageCode("en")
        session.loadGuestSession()
        if (answer != null) {
            // One survey response is created for each question; the responses are then fetched
            // back, so that each question's statements link can be found by matching its question
            // link.
            val surveys = (app.generatedComponent() as AppComponent2).syncRepository()
            val questions = surveys.fetchQuizQuestions()
            questions.forEach { surveys.surveyResponsesApi.createSurveyResponse(it.surveyResponsesLink) }
            val responses = surveys.fetchQuizResponses()!!
            questions.forEach { question ->
                val statements = responses.single { it.questionLink == question.link }.statementsLink
                // Picks the item at index answer from each question's items, so answer must be
                // below every question's item count, or the lookup throws.
                surveys.createResponseStatementSafely(QuestionResponseStatementParams(statements, question, listOf(question.questionItems[answer])))
            }
        }
    }

    /**
     * The second argument of createIntent marks whether the screen opens as a quiz result page;
     * the two tests that pass true and false expect different toolbar and button behaviour.
     */
    private fun open(isQuizResult: Boolean) = Robolectric.buildActivity(FlavourProfileDetailsActivity::class.java,
        FlavourProfileDetailsActivity.createIntent(app, isQuizResult, false)).setup().get()

    /**
     * single() requires the activity to host exactly one fragment; the details screen is the first
     * fragment in that fragment's child manager.
     */
    private fun FlavourProfileDetailsActivity.screen() = supportFragmentManager.fragments.single().childFragmentManager
        .fragments.first() as FlavourProfileDetailsFragment

    @Test
    fun theQuizResultsPageShowsTheProfileAndGoesOnToTasteTheDifference() {
        guest(answer = 1)
        val activity = open(isQuizResult = true)
        val screen = activity.screen()
        // A non-empty title is the sign that the view model's content has been bound.
        await { screen.binding.flavourProfileTitle.text.isNotEmpty() }

        // The title is compared as English text, which relies on the language set in guest.
        assertEquals("Quiz results 2/3", screen.binding.toolbar.title.toString())
        // The state must be app.flavour.Content at this point; any other state makes the cast
        // throw.
        val content = screen.viewModel.errorMessageState.value as app.flavour.Content
        assertEquals(activity.getString(content.flavourProfile.label), screen.binding.flavourProfileTitle.text.toString())
        // Every flavour profile is listed; only the guest's own is marked as its match.
        assertEquals(content.flavourProfileItemsList.size, screen.flavourProfileItemsAdapter.itemCount)
        assertEquals(1, content.flavourProfileItemsList.count { it.isFlavourMatch })
        // The profile's best match from the backend stand-in.
        assertEquals("Lungo Smooth", content.bestMatchCapsule.name)

        // The page's next button (Compose) goes on to the results' last page, taste the difference.
        screen.viewModel.onNavigateToNextQuizResult()
        // The next page is looked for among the same host's child fragments.
        val host = activity.supportFragmentManager.fragments.single().childFragmentManager
        await { host.fragments.any { it is TasteTheDifferenceFragment } }
        // Asserted again because await returns without failing after ten seconds.
        assertTrue(host.fragments.any { it is TasteTheDifferenceFragment })
    }

    @Test
    fun theRetakeButtonStartsTheQuiz() {
        guest(answer = 0)
        val activity = open(isQuizResult = false)
        val screen = activity.screen()
        await { screen.binding.flavourProfileTitle.text.isNotEmpty() }

        // The account's main user is asked first; retaking goes to the quiz.
        screen.binding.retakeQuizSection.button.performClick()
        // The confirmation is an AlertDialog; clicking its positive button goes on to the quiz.
        await { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var next: Intent? = null
        // The started intent is kept in next, because nextStartedActivity removes it from the
        // queue as it reads it.
        await { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(BaristaQuizActivity::class.java.name, next!!.component!!.className)
    }

    /** Without a quiz result there is no profile to show: the screen says so and closes. */
    @Test
    fun withoutAQuizResultTheScreenSaysSoAndCloses() {
        guest(answer = null)
        val activity = open(isQuizResult = false)
        // Waits only for finishing; the toast text is read afterwards from ShadowToast's latest
        // toast.
        await { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(activity.getString(R.string.error_flavour_profile_missing), ShadowToast.getTextOfLatestToast())
    }
}
