package app.renrovex

import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.RenrovexPhaseProgressActivity
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.RenrovexPhaseProgressFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.Finger

/** E10's progress screen, started as the steps screen starts it: the phase's title, and an offline machine ends on home. */
@RunWith(RobolectricTestRunner::class)
class RenrovexPhaseProgressTest {

    private fun start(phase: RenrovexPhase): RenrovexPhaseProgressActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), RenrovexPhaseProgressActivity::class.java)
            .putExtra("renrovexPhase", phase as Parcelable)
        val activity = Robolectric.buildActivity(RenrovexPhaseProgressActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun progressFragment(activity: RenrovexPhaseProgressActivity) = activity.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.fragments.single() as RenrovexPhaseProgressFragment

    @Test
    fun descalingShowsItsPhaseAndAnOfflineSessionEndsOnHome() {
        val activity = start(RenrovexPhase.DESCALING)

        val fragment = progressFragment(activity)
        assertEquals(activity.getString(R.string.descaling_flow_descaling_in_progress_title), fragment.binding.titleText.text.toString())
        assertEquals(activity.getString(R.string.descaling_flow_descaling_in_progress_cancel_descaling), fragment.binding.cancelButton.text.toString())
        // The shared layout's brewing stop has no action here and doesn't show; OK and Cancel do.
        assertEquals(listOf(true, true, false), with(fragment.binding) { listOf(backButton, cancelButton, stopAction).map { it.isShown } })

        // Robolectric's network has no validated internet: the session reports the connection error, and OK leaves for home.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /** The screen's back button leaves the whole progress activity. */
    @Test
    fun backButtonClosesTheProgressScreen() {
        val activity = start(RenrovexPhase.FLUSHING)
        Finger.tap(progressFragment(activity).binding.backButton)
        assertTrue(activity.isFinishing)
    }
}
