package com.taltevio.jde.samba.ui.screens.brewingflow

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.factory.AppComponent2
import app.household.sync.RefreshUseCase
import app.household.sync.SetBrewSafetySeen
import com.taltevio.jde.samba.SambaApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** E4 through its activity: with the safety warning seen and no machine connected, the flow ends and hands its error back. */
@RunWith(RobolectricTestRunner::class)
class BrewingActivityTest {
    private val component = ApplicationProvider.getApplicationContext<SambaApp>().generatedComponent() as AppComponent2

    @Test
    fun withoutAConnectedMachineTheFlowEndsWithItsError() {
        runBlocking { SetBrewSafetySeen(RefreshUseCase(component.userRepository()), true)() }
        val activity = Robolectric.buildActivity(BrewingActivity::class.java).setup().get()
        repeat(500) { if (!activity.isFinishing) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        @Suppress("DEPRECATION")
        val error = shadowOf(activity).resultIntent.getParcelableExtra<BrewingErrorResult>("brewingErrorResult")
        assertEquals(BrewingErrorType.MACHINE_ERROR, error!!.type)
    }
}
