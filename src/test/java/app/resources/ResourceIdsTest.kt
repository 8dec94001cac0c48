package app.resources

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ids that the code holds as numbers must name the same resources in the linked APK. */
@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun pinnedStringIdsResolveToTheirNames() {
        assertEquals("fusion_uikit_ok", context.resources.getResourceEntryName(StringResources.fusion_uikit_ok))
        assertEquals("OK", context.getString(StringResources.fusion_uikit_ok))
        assertEquals("Back", context.getString(StringResources.a11y_back))
    }
}
