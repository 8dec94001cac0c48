package com.taltevio.jde.samba.ui.screens.baristaquiz

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.factory.AppComponent2
import app.flow5.BaristaQuizState
import app.session.AuthSession
import app.session.setCountryCode
import app.session.setLanguageCode
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.components.BaristaDrinkCardView
import com.taltevio.jde.samba.ui.screens.baristamode.BaristaModeDetailsActivity
import com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStore
import standin.backend.BackendServer

/** F1: the barista quiz from its screen, over SambaApp's graph and the backend stand-in, as a guest. */
@RunWith(RobolectricTestRunner::class)
class BaristaQuizActivityTest {
    companion object {
        /**
         * Shared by every test in the class and stopped once, after all of them have run.
         */
        private lateinit var server: BackendServer

        /** Before Robolectric creates the Application: the graph's base URLs read the stand-in's. */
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

    /** Runs the main looper until [done] holds (the loads hop to the IO dispatcher and back). */
    private fun await(done: () -> Boolean) {
        // Polls for at most ten seconds. Each round sleeps 10 ms so background work can post its
        // results, then drains the main looper and tests done. On timeout it returns without
        // failing, so the assertion that follows reports the problem.
        val end = System.currentTimeMillis() + 10_000
        do {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        } while (!done() && System.currentTimeMillis() < end)
    }

    /** Tapping an answer of each question and then done keeps each tapped answer as the guest's response and opens its results. */
    @Test
    fun theTappedAnswersAreSaved() {
        val app = ApplicationProvider.getApplicationContext<SambaApp>()
        val session = app.sessionManager as AuthSession
        // The block returns the value of loadGuestSession, which is used later as the bearer
        // token; country and language are set before it.
        val token = runBlocking {
            session.setCountryCode("GB")
            session.setLanguageCode("en")
            session.loadGuestSession()
        }
        val activity = Robolectric.buildActivity(BaristaQuizActivity::class.java, BaristaQuizActivity.createIntent(app, false))
            .setup().get()
        val binding = activity.binding
        // The question container exposes the answer list as its primary view and the question
        // title as its secondary view.
        val answers = binding.questionContainer.primaryView as RecyclerView
        val title = binding.questionContainer.secondaryView as TextView
        // Waits until the first question's answers are laid out as list children.
        await { answers.childCount > 0 }

        // Read fresh on each call, because the state's value changes as the quiz moves on.
        val state = { activity.viewModel.errorMessageState.value as BaristaQuizState }
        val first = state().question
        // Taps the second answer, then waits until the title changes, which shows the next
        // question has loaded; the test answers only that one more question before finishing.
        answers.getChildAt(1).performClick()
        await { title.text.toString() != first.title }
        val last = state().question
        assertNotEquals(first, last)
        answers.getChildAt(0).performClick()
        // Drains the looper so the second tap is handled before the quiz is finished.
        shadowOf(Looper.getMainLooper()).idle()
        // The done button of the bottom controls (Compose).
        activity.viewModel.finishQuiz()
        shadowOf(Looper.getMainLooper()).idle()
        // Straight after finishing, the waiting layout is visible while the answers are being
        // saved.
        assertEquals(View.VISIBLE, binding.waitingForResultsLayout.visibility)
        // The answers are saved, then the results open: the barista mode the answers gave, its drinks, and on
        // to the next results page.
        await { activity.isFinishing }
        val results = shadowOf(activity).nextStartedActivity
        assertEquals(BaristaModeDetailsActivity::class.java.name, results.component!!.className)
        // The default of false means a missing extra also fails this check.
        assertEquals(true, results.getBooleanExtra("isQuizResult", false))
        val mode = Robolectric.buildActivity(BaristaModeDetailsActivity::class.java, results).setup().get()
        val ristretto = mode.findViewById<BaristaDrinkCardView>(com.jdecoffee.lorbarista.R.id.sportsBarCardView)
        await { ristretto.name.isNotEmpty() }
        assertEquals("Expressive Ristretto", ristretto.name)
        // Called directly on the view model, in place of the screen's next-result control.
        mode.viewModel.onNavigateToNextQuizResult()
        var next: android.content.Intent? = null
        await { shadowOf(mode).nextStartedActivity?.also { next = it } != null }
        assertEquals(FlavourProfileDetailsActivity::class.java.name, next!!.component!!.className)
        assertEquals(true, next!!.getBooleanExtra("isQuizResult", false))

        val surveys = (app.generatedComponent() as AppComponent2).syncRepository()
        val responses = runBlocking { surveys.fetchQuizResponses()!! }
        // Pairs each answered question with the item tapped: index 1 on the first question and
        // index 0 on the next, matching the two performClick positions.
        val chosen = listOf(first to first.questionItems[1], last to last.questionItems[0]).map { (question, answer) ->
            val statements = responses.single { it.questionLink == question.link }.statementsLink
            // A separate OkHttp client sends the guest's token, so the check sees the backend's
            // stored data directly; use closes the response after its body is read.
            val stored = OkHttpClient().newCall(Request.Builder().url(statements).header("Authorization", "Bearer $token").build())
                .execute().use { it.body!!.string() }
            "\"selected\":true,\"_links\":{\"surveyItem\":{\"href\":\"${answer.url}\"" in stored
        }
        // An entry is true only if the raw JSON marks the tapped item's URL as selected. The check
        // matches the exact serialized text, so a change in key order or spacing in the response
        // would fail it.
        assertEquals(listOf(true, true), chosen)
    }
}
