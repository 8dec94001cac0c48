/*
 * Shows SambaErrorDialog on a plain AppCompatActivity for a ConfirmEvent error and listens for the
 * fragment result under that error's request key. One test taps the primary button and expects the
 * result to carry the 979 code passed in and the dialog to be removed. The other test cancels the
 * dialog and expects 222. Each result is reduced to its key and the single int in its bundle.
 */
package dialogs

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.core.ConfirmEvent
import com.google.android.material.button.MaterialButton
import com.jdecoffee.lorbarista.R
import errors.toErrorMessageRes
import errors.toRequestKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** An error state's dialog shows its message and reports the button the user chose under the error's request key. */
@RunWith(RobolectricTestRunner::class)
class SambaErrorDialogTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val fragmentManager = activity.supportFragmentManager
    private val results = mutableListOf<Pair<String, Int?>>()

    private fun showNoInternetDialog(): SambaErrorDialog {
        val error = ConfirmEvent()
        // Each entry is the request key paired with the bundle's only int; the value is null when
        // the bundle holds no key or more than one.
        fragmentManager.setFragmentResultListener(error.toRequestKey(), activity) { key, bundle ->
            results += key to (bundle.keySet().singleOrNull()?.let { bundle.getInt(it) })
        }
        SambaErrorDialogs.showErrorDialog(activity, fragmentManager, error.toRequestKey(), 979, error.toErrorMessageRes())
        shadowOf(Looper.getMainLooper()).idle()
        return fragmentManager.findFragmentByTag("SambaError_tag") as SambaErrorDialog
    }

    @Test
    fun primaryActionIsReportedThenTheDialogCloses() {
        val dialog = showNoInternetDialog()
        val root = dialog.requireView()
        assertEquals(activity.getString(R.string.error_connection_not_connected), root.findViewById<TextView>(R.id.description).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.secondaryActionButton).visibility)

        root.findViewById<MaterialButton>(R.id.primaryActionButton).performClick()
        // idleFor advances the looper clock by 300 ms, so work posted with a delay after the click
        // also runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(listOf("noInternetErrorRequest" to 979), results)
        assertNull(fragmentManager.findFragmentByTag("SambaError_tag"))
    }

    @Test
    fun cancellingReportsTheCancelCode() {
        val dialog = showNoInternetDialog()
        dialog.onCancel(dialog.requireDialog())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("noInternetErrorRequest" to 222), results)
    }
}
