package fullscreenvideo

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import app.core3.ConfigHolder
import app.di.factory.AppComponent2
import app.playvideo.LoadVideoUri
import app.playvideo.PlayVideo
import app.playvideo.PlayVideoViewModel
import app.prefs.PreferenceKey
import app.session.AuthSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.taltevio.jde.samba.SambaApp
import com.taltevio.jde.samba.ui.screens.intro.video.fullscreenvideo.FullscreenVideoActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import standin.AndroidKeyStore
import standin.backend.BackendServer
import java.time.Duration

/** A7: the intro video plays full screen from the address that remote config holds for the user's country: the stand-in's file. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FullscreenVideoTest {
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

    private fun player(view: View): Player? = when (view) {
        is PlayerView -> view.player
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { player(view.getChildAt(it)) }
        else -> null
    }

    /** The play-video view model's address (LoadVideoUri over the graph's content): remote config's, fetched at the app's start. */
    private fun videoAddress(): String {
        (app.sessionManager as AuthSession).userSession.drinkStore.value.getPreferences().edit()
            .putString(PreferenceKey.COUNTRY_CODE.key, "GB").commit()
        val content = (app.generatedComponent() as AppComponent2).contentRepository()
        // The app starts its remote config fetch from the main scope, so the main looper runs while the test waits.
        repeat(100) { if (content.introVideoUrl().isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        val viewModel = PlayVideoViewModel(ConfigHolder(content, 2))
        val events = mutableListOf<Any>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.eventFlow.collect { events += it } }
        runBlocking { LoadVideoUri(viewModel)() }
        shadowOf(Looper.getMainLooper()).idle()
        return (events.single() as PlayVideo).videoUri
    }

    /** The screen as the video page starts it (keyVideoUri), once its player has loaded the file. */
    private fun play(url: String): Pair<ActivityController<FullscreenVideoActivity>, Player> {
        val intent = Intent(app, FullscreenVideoActivity::class.java).putExtra("keyVideoUri", url)
        val screen = Robolectric.buildActivity(FullscreenVideoActivity::class.java, intent).setup()
        // The player loads on its own thread, slower on a loaded machine: a generous wall-clock deadline.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val player = player(screen.get().window.decorView)
            if (player != null && player.playbackState != Player.STATE_IDLE && player.playbackState != Player.STATE_BUFFERING) return screen to player
            Thread.sleep(50)
        }
        error("the player did not load " + url + ": " + player(screen.get().window.decorView)?.playerError)
    }

    @Test
    fun theVideoPlaysFromTheStandInsFile() {
        val url = videoAddress()
        assertEquals(server.url() + "media/intro-video.mp4", url)
        val (_, player) = play(url)
        assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The file's one second of frames was read, and playback began (it may already have ended).
        assertEquals(1000L, player.duration)
        assertTrue(player.playWhenReady)
        assertEquals(null, player.playerError)
    }

    /** The video pauses with its screen (PlayerLifecycleObserver). */
    @Test
    fun theVideoPausesWithTheScreen() {
        val (screen, player) = play(server.url() + "media/intro-video.mp4")
        assertTrue(player.playWhenReady)
        screen.pause()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.playWhenReady)
    }
}
