package com.taltevio.jde.samba.ui.screens.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.taltevio.jde.samba.ui.screens.landing.LandingActivity
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job A10: a link handed to the app (the manifest's VIEW filter) opens the screen it names, and the link screen closes. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {

    private fun open(link: String): Intent {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
            .setPackage(context.packageName)
        assertEquals(DeepLinkActivity::class.java.name, context.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, view).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun eachLinkOpensItsScreen() {
        // The OAuth return's code wins over a keyword of the path.
        val landing = open("https://deeplinks.vendor.example/editProfile?code=abc")
        assertEquals(LandingActivity::class.java.name, landing.component!!.className)
        assertEquals("abc", landing.getStringExtra("clientCode"))

        assertEquals(
            AccountSettingsActivity::class.java.name,
            open("https://deeplinks.vendor.example/changePassword").component!!.className,
        )

        // Any other link opens home on its fourth tab.
        val home = open("https://deeplinks.vendor.example/news")
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals(3, home.getIntExtra("tabIndex", -1))
    }
}
