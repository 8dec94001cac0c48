package start

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.BeforeClass
import org.junit.Test
import standin.AndroidKeyStore
import standin.StandIns
import standin.backend.BackendServer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/**
 * The start command (README): runs the program under Robolectric the way a launcher would. It creates
 * the backend stand-in (stubs/standin/backend), the Application, the machine and MQTT stand-ins, starts the MAIN/LAUNCHER activity, follows the activities that it starts, prints
 * what the last screen shows and writes a PNG of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartProgram {
    companion object {
        private lateinit var backend: BackendServer

        /** Before Robolectric creates the Application, so the object graph it builds reads the stand-in's URL and keys its session cipher in the keystore stand-in. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = BackendServer.start()
            AndroidKeyStore.install()
        }
    }

    @Test
    fun start() {
        println("backend stand-in: ${backend.url()}")
        val app = ApplicationProvider.getApplicationContext<Application>()
        val machine = StandIns.start(app)
        println("machine stand-in: ${StandIns.MACHINE_NAME}, MQTT broker ${machine.broker.tcpUrl}")
        println("application: ${app.javaClass.name}")
        // This machine is online (the stand-ins answer on it): the active network has validated internet.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Frames come at the display's pace, as on a device. Robolectric's default delivers each vsync at once, so the
        // launcher's splash hold (a pre-draw listener that cancels every frame until the launcher routes, and a
        // cancelled frame asks for the next) would redraw without end inside one idle() of the main looper.
        ShadowChoreographer.setPaused(true)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (intent == null) {
            println("no MAIN/LAUNCHER activity in the manifest yet")
            return
        }
        var activity: Activity? = null
        var hops = 0
        while (intent != null && hops++ < 8) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            println("activity: ${type.name}")
            val controller = Robolectric.buildActivity(type, intent).setup()
            activity = controller.get()
            // The screens route after their asynchronous checks: wait up to 30 s for the next one, the main looper's
            // clock running with it so that frames are drawn.
            intent = null
            for (i in 0 until 300) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                intent = shadowOf(activity).nextStartedActivity
                if (intent != null || activity!!.isFinishing) break
                Thread.sleep(100)
            }
            // A screen that finished is destroyed, as the system does once the next one shows (with its dialogs).
            if (activity!!.isFinishing) controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        // A dialog over the screen (the launcher's no-internet dialog) is what the user sees.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val root = dialog?.window?.decorView ?: activity!!.window.decorView
        println("screen shows:" + if (dialog != null) " (dialog)" else "")
        texts(root).forEach { println("  $it") }
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 2340
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
