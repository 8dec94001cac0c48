/*
 * Checks the scheduled-drink options bottom sheet, hosted in a plain AppCompatActivity on the
 * app's theme. openSheet gives the sheet a request key and a task schedule id as arguments and
 * listens for results on that same key. It then shows the sheet and idles the main looper until
 * the sheet is on screen. tap clicks a view in the sheet and advances the looper so the result and
 * the dismissal can run. Choosing delete must return the option, the primary action and the
 * schedule id, and close the sheet. Close must dismiss it with no result.
 */
package renvanex

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.renvanex.dialogs.ScheduledDrinkOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Job E7, a scheduled drink's options: the sheet hands the chosen option and the drink's schedule
 * back to the screen that opened it, then closes; closing it hands nothing back.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduledDrinkOptionsTest {
    /**
     * The theme is set on the activity before setup() creates its views.
     */
    private val hostActivity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.Theme_Samba) }.setup().get()
    /**
     * The last bundle the result listener received; null means no result was given.
     */
    private var result: Bundle? = null

    private fun openSheet() = ScheduledDrinkOptionsBottomSheetFragment().apply {
        // The request key must equal the one the listener below subscribes to, or result stays
        // null even after a choice.
        arguments = bundleOf(
            "ScheduledDrinkOptionsBottomSheetFragment_requestCode" to "scheduledOptions",
            ScheduledDrinkOptionsBottomSheetFragment.BUNDLE_ARG_KEY_TASK_SCHEDULE_ID to "task-7",
        )
        // The resumed activity is the lifecycle owner, so a result is delivered to the listener as
        // soon as it is set.
        hostActivity.supportFragmentManager.setFragmentResultListener("scheduledOptions", hostActivity) { _, bundle -> result = bundle }
        show(hostActivity.supportFragmentManager, "options")
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun ScheduledDrinkOptionsBottomSheetFragment.tap(id: Int) {
        requireView().findViewById<View>(id).performClick()
        // 400 ms of looper time lets the click's posted work and the dismissal finish before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    @Test
    fun anOptionGoesBackWithTheScheduleAndTheSheetCloses() {
        val sheet = openSheet()
        sheet.tap(R.id.delete)

        val chosen = checkNotNull(result)
        // The untyped getParcelable is deprecated on newer API levels, hence the suppression.
        @Suppress("DEPRECATION")
        assertEquals(ScheduledDrinkOption.DELETE, chosen.getParcelable<ScheduledDrinkOption>(ScheduledDrinkOptionsBottomSheetFragment.RESULT_KEY_OPTION))
        assertEquals(ScheduledDrinkOptionsBottomSheetFragment.RESULT_ACTION_PRIMARY, chosen.getInt(ScheduledDrinkOptionsBottomSheetFragment.RESULT_KEY_ACTION))
        assertEquals("task-7", chosen.getString(ScheduledDrinkOptionsBottomSheetFragment.RESULT_KEY_TASK_SCHEDULE_ID_IMP))
        // isAdded false means the sheet was dismissed after handing back its result.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun closingHandsNothingBack() {
        val sheet = openSheet()
        // The sheet is on screen before the tap, so the later false shows the close button
        // dismissed it.
        assertTrue(sheet.isAdded)
        sheet.tap(R.id.close)
        assertNull(result)
        assertFalse(sheet.isAdded)
    }
}
