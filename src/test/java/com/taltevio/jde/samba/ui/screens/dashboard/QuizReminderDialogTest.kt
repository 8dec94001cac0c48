package com.taltevio.jde.samba.ui.screens.dashboard

import android.widget.Button
import app.di.factory.AppComponent2
import app.prefs.PreferenceKey
import app.ui2.PreferenceStore
import prefsflow.PrefsFlowSource
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.baristaquiz.BaristaQuizActivity
import dialogs.SambaErrorDialog
import home.Home
import home.Home.tab
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStore
import standin.backend.BackendServer
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * F4: the dashboard's quiz reminder for a user without a quiz result, last shown two days ago: the dialog shows
 * and its "take the quiz" answer opens the quiz.
 */
@RunWith(RobolectricTestRunner::class)
class QuizReminderDialogTest {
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
    fun theDueReminderShowsAndTakesTheUserToTheQuiz() {
        Home.signInWithMachine(server, "kim@example.com")
        val prefs = (Home.app.generatedComponent() as AppComponent2).preferenceStoreProvider.get() as PreferenceStore
        runBlocking {
            PrefsFlowSource(prefs, 2).set(LocalDateTime.now().minusDays(2).format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")),
                PreferenceKey.REMINDER_QUIZ_TIMESTAMP.key)
        }
        val home = Home.start()
        val dashboard = home.tab() as DashboardFragment
        val dialog = Home.waitFor { dashboard.parentFragmentManager.fragments.filterIsInstance<SambaErrorDialog>().firstOrNull()?.takeIf { it.view != null } }
        val takeTheQuiz = dialog.requireView().findViewById<Button>(R.id.primaryActionButton)
        assertEquals(home.getString(R.string.home_take_the_quiz), takeTheQuiz.text.toString())

        takeTheQuiz.performClick()
        val quiz = Home.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(BaristaQuizActivity::class.java.name, quiz.component!!.className)
    }
}
