/*
 * Drives the dashboard's quiz reminder twice in one test by writing its last-shown time straight
 * into the app's preference store before each Home.start. In the first pass the time is two days
 * back. The reminder shows, its Close dismisses it, and no activity is started. In the second pass
 * the time is eight days back. The reminder shows again, and its primary button starts
 * BaristaQuizActivity. One BackendServer and the keystore are set up for the whole class.
 */
package com.taltevio.jde.samba.ui.screens.dashboard

import android.os.Looper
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
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStore
import standin.Finger
import standin.backend.BackendServer
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * F4: the dashboard's quiz reminder for a user without a quiz result, last shown two days ago: the dialog shows
 * and its Close closes it; shown again a week later, its "take the quiz" answer opens the quiz.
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
    fun theDueReminderClosesWithItsCloseAndTakesTheUserToTheQuiz() {
        Home.signInWithMachine(server, "kim@example.com")
        // The store comes from the app's generated component and is cast to PreferenceStore; the
        // cast throws if the provider hands back another type.
        val prefs = (Home.app.generatedComponent() as AppComponent2).preferenceStoreProvider.get() as PreferenceStore
        // Writes the time as text in the dd/MM/yyyy HH:mm pattern, counted back from the current
        // clock by the given days. runBlocking waits for the write to finish, so the next
        // Home.start reads the new value.
        fun lastShown(daysAgo: Long) = runBlocking {
            PrefsFlowSource(prefs, 2).set(LocalDateTime.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")),
                PreferenceKey.REMINDER_QUIZ_TIMESTAMP.key)
        }
        // A dialog counts only once its view exists, so the findViewById calls below never run on
        // a dialog still being created.
        fun reminder(dashboard: DashboardFragment) =
            Home.waitFor { dashboard.parentFragmentManager.fragments.filterIsInstance<SambaErrorDialog>().firstOrNull()?.takeIf { it.view != null } }

        lastShown(2)
        val first = Home.start()
        val dashboard = first.tab() as DashboardFragment
        val dialog = reminder(dashboard)
        // The Close button is looked up by its id and checked by its label before it is tapped.
        val close = dialog.requireView().findViewById<Button>(R.id.fixedDismissActionButton)
        assertEquals(first.getString(R.string.action_close), close.text.toString())
        Finger.tap(close)
        // The dialog goes 300 ms after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Passes only when that dialog is no longer added and no SambaErrorDialog at all is left
        // in the manager, so a second dialog stacked behind it would keep the wait going.
        Home.waitFor { dialog.takeIf { !it.isAdded && dashboard.parentFragmentManager.fragments.none { f -> f is SambaErrorDialog } } }
        // Closing the reminder must start no activity, so the quiz is not opened by Close.
        assertNull(shadowOf(first).nextStartedActivity)

        // Shown again once its week is over, the reminder's "take the quiz" opens the quiz.
        lastShown(8)
        // A new home is started for the second pass, so its dashboard reads the eight-day-old time
        // on its own load.
        val home = Home.start()
        val again = reminder(home.tab() as DashboardFragment)
        val takeTheQuiz = again.requireView().findViewById<Button>(R.id.primaryActionButton)
        assertEquals(home.getString(R.string.home_take_the_quiz), takeTheQuiz.text.toString())

        Finger.tap(takeTheQuiz)
        // Retried through Home.waitFor until this home has started an activity;
        // nextStartedActivity takes the intent off Robolectric's queue as it reads it.
        val quiz = Home.waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(BaristaQuizActivity::class.java.name, quiz.component!!.className)
    }
}
