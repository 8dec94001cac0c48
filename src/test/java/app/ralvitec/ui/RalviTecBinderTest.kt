/*
 * Inflates the machine settings layout under the app theme and checks what RalviTecBinder takes
 * from it: the same root, the descaling flag view as the banner's content, and an empty help
 * section group.
 */
package app.ralvitec.ui

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.jdecoffee.lorbarista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The machine settings screen's layout as RalviTecBinder binds it (E1). */
@RunWith(RobolectricTestRunner::class)
class RalviTecBinderTest {
    /**
     * The layout is inflated under Theme_Samba because the bare application context carries no app
     * theme.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Samba)

    @Test
    fun theMachineSettingsLayoutBindsWithTheDescalingFlagAsTheBannerContent() {
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_machine_settings, null)

        val binding = RalviTecBinder(root)

        assertSame(root, binding.root)
        assertSame(binding.banner.rootView.findViewById<View>(R.id.needsDescalingFlag), binding.banner.content)
        assertEquals(0, binding.helpSectionActionCellsGroup.childCount)
    }
}
