package com.taltevio.jde.samba.ui.screens.capsuledetails

import android.os.Looper
import com.jdecoffee.lorbarista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** D6: the capsule details screen hosts its fragment; opened without a capsule, it says so and closes. */
@RunWith(RobolectricTestRunner::class)
class CapsuleDetailsScreenTest {

    @Test
    fun withoutACapsuleTheScreenReportsItAndCloses() {
        val activity = Robolectric.buildActivity(CapsuleDetailsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.fragments.any { it is CapsuleDetailsFragment })
        assertEquals(activity.getString(R.string.capsule_details_error_capsule_invalid), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
