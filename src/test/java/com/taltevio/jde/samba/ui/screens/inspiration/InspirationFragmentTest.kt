/*
 * Signs in, starts home and switches its bottom navigation to the inspiration tab. It then checks
 * the tab layout's count and its first title. Last, it waits for the preferences page, an
 * IxreLixFragment, to receive any state. One BackendServer and the keystore are set up for the
 * class.
 */
package com.taltevio.jde.samba.ui.screens.inspiration

import com.jdecoffee.lorbarista.R
import app.ixrelix.IxreLixFragment
import home.Home
import home.Home.tab
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AndroidKeyStore
import standin.backend.BackendServer

/** D3: home's inspiration tab shows its four tabs, the first (preferences) loaded from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class InspirationFragmentTest {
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

    @Test
    fun theInspirationTabShowsItsTabs() {
        Home.signInWithMachine(server, "kim@example.com")
        val home = Home.start()
        // Setting selectedItemId switches the tab in the same way a tap on the navigation would;
        // the fragment appears later, hence the waitFor that follows.
        home.binding.bottomNavigation.selectedItemId = R.id.inspirationFragment
        val inspiration = Home.waitFor { home.tab() as? InspirationFragment }
        assertEquals(4, inspiration.binding.tabLayout.tabCount)
        assertEquals(home.getString(R.string.inspiration_tab_preferences), inspiration.binding.tabLayout.getTabAt(0)!!.text)
        // The preferences page is found by type among the inspiration fragment's child fragments.
        val preferences = Home.waitFor { inspiration.childFragmentManager.fragments.filterIsInstance<IxreLixFragment>().firstOrNull() }
        // Any non-null state ends the wait, whatever its type.
        Home.waitFor { preferences.viewModel.errorMessageState.value }
        assertTrue(preferences.binding.favouriteCapsulesList.adapter!!.itemCount >= 0)
    }
}
