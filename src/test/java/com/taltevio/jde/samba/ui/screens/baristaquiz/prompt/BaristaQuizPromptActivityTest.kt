/*
 * Builds the quiz prompt screen directly under Robolectric, clicks its quiz button and checks that
 * the screen it starts is BaristaQuizActivity with isComingFromIntro set to false. The class
 * starts a backend server and installs AndroidKeyStore once for all tests. nextStarted then idles
 * the main looper and polls until the prompt has started another activity.
 */
package com.taltevio.jde.samba.ui.screens.baristaquiz.prompt

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.screens.baristaquiz.BaristaQuizActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStore
import standin.backend.BackendServer

/** F3: the quiz prompt, as Home's `OpenQuizPrompt` opens it (Home itself waits for its dashboard); its button opens the quiz. */
@RunWith(RobolectricTestRunner::class)
class BaristaQuizPromptActivityTest {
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

    /** Runs the main looper until [activity] starts another screen (the event goes through the view model's channel). */
    private fun nextStarted(activity: android.app.Activity): Intent? {
        // Polls up to 100 times with 50 ms sleeps, about five seconds in all, so work off the main
        // looper has time to post its result. It returns the first started intent it finds.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        // Returns null when nothing was started in time, so the test's !! fails at that point.
        return null
    }

    @Test
    fun thePromptsButtonOpensTheQuiz() {
        val app = ApplicationProvider.getApplicationContext<SambaApp>()
        val prompt = Intent(app, BaristaQuizPromptActivity::class.java)
        val screen = Robolectric.buildActivity(BaristaQuizPromptActivity::class.java, prompt).setup().get()
        screen.bindingDelegate.binding.takeTheQuizButton.performClick()
        val quiz = nextStarted(screen)!!
        assertEquals(BaristaQuizActivity::class.java.name, quiz.component!!.className)
        // The default of true means this passes only when the extra is present and explicitly
        // false.
        assertFalse(quiz.getBooleanExtra("isComingFromIntro", true))
    }
}
