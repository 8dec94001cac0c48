package com.taltevio.jde.samba.ui.screens

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsActivity
import com.taltevio.jde.samba.ui.screens.capsulefiltering.CapsuleFilteringActivity
import com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsActivity
import com.taltevio.jde.samba.ui.screens.intro.video.fullscreenvideo.FullscreenVideoActivity
import com.taltevio.jde.samba.ui.screens.joinhousehold.JoinHouseholdActivity
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.steps.RenrovexPhaseStepsActivity
import app.cyrivik.RenrovexPhaseStepsState
import org.junit.Assert.assertTrue
import com.taltevio.jde.samba.ui.shared.base.BaseActivity
import fullscreenvideo.FullscreenVideoState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Hilt activities of step 4, started as SambaApp's graph serves them (ActivityInjector, FlagsComponent, FeatureProvider). */
@RunWith(RobolectricTestRunner::class)
class StepFourActivitiesTest {

    /** A7: the fullscreen video screen's view model comes from the graph and holds the video it was started with. */
    @Test
    fun fullscreenVideoHoldsTheGivenVideo() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), FullscreenVideoActivity::class.java)
            .putExtra("keyVideoUri", "https://video.example/intro.mp4")
        val activity = Robolectric.buildActivity(FullscreenVideoActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(FullscreenVideoState("https://video.example/intro.mp4"), activity.viewModel.errorMessageState.value)
        // FeatureProvider hands every view model it builds the graph's network monitor.
        assertNotNull(activity.viewModel.networkStatus)
    }

    /** Each activity's ActivityInjector case casts to that activity and fills its logger from the app's component. */
    @Test
    fun hostActivitiesStartWithTheirComponent() {
        listOf(
            JoinHouseholdActivity::class.java, CapsuleDetailsActivity::class.java, CapsuleFilteringActivity::class.java,
            FlavourProfileDetailsActivity::class.java, FullscreenVideoActivity::class.java
        ).forEach { type ->
            val activity: BaseActivity<*, *> = Robolectric.buildActivity(type).setup().get()
            assertNotNull(type.simpleName, activity.analyticsManager)
        }
    }

    /** E10: the descaling steps screen shows the phase it was started for (its view model's state, which the Compose screen reads). */
    @Test
    fun descalingStepsHoldTheirPhaseAndConsumeBack() {
        val intent = RenrovexPhaseStepsActivity.newIntent(ApplicationProvider.getApplicationContext(), RenrovexPhase.FLUSHING)
        val activity = Robolectric.buildActivity(RenrovexPhaseStepsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(RenrovexPhaseStepsState(RenrovexPhase.FLUSHING), activity.viewModel.errorMessageState.value)
        assertEquals(RenrovexPhase.FLUSHING, activity.viewModel.phase)
        // Back is consumed: the phase's steps are left only through the screen's own buttons.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
    }
}
