/*
 * Runs InsetsApplier once on a bare view with system-bar insets of 5, 24, 7 and 48 (left, top,
 * right, bottom) and a base of 8 on every side. It checks the resulting margins, the insets handed
 * to the callback and the insets returned.
 */
package insets

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A view drawn edge to edge keeps its padding and adds the system bars only on the sides it names. */
@RunWith(RobolectricTestRunner::class)
class InsetsApplierTest {
    @Test
    fun systemBarsAddToTheNamedSidesOnly() {
        val view = View(ApplicationProvider.getApplicationContext())
        // The test later casts these params to MarginLayoutParams, so they must be margin params
        // and must be set at all.
        view.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val windowInsets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), androidx.core.graphics.Insets.of(5, 24, 7, 48))
            .build()
        // Captures what InsetsApplier passes to its callback.
        var reported: Insets? = null

        val returned = InsetsApplier(Insets(8, 8, 8, 8), InsetsSideConfig(InsetsSide.TOP, InsetsSide.BOTTOM)) { _, insets -> reported = insets }
            .onApplyWindowInsets(view, windowInsets)

        val margins = view.layoutParams as ViewGroup.MarginLayoutParams
        // Only the named sides add their bar: top 8 + 24 = 32 and bottom 8 + 48 = 56, while left
        // and right stay 8 and ignore 5 and 7.
        assertEquals(listOf(8, 32, 8, 56), listOf(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin))
        assertEquals(Insets(8, 32, 8, 56), reported)
        // The returned insets equal the ones passed in.
        assertEquals(windowInsets, returned)
    }
}
