/*
 * Feeds a fixed flow of three window layouts through ForwardingFlow, backed by a real
 * WindowLayoutRepository, and collects every emission into a list to compare with the expected
 * one. The folding features are anonymous objects, so the comparison matches each emitted feature
 * by identity.
 */
package app.flow2

import android.graphics.Rect
import androidx.test.core.app.ApplicationProvider
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executor

/** The window layout flow (kind 0): only each layout's first folding feature goes on, a layout without one sends nothing. */
@RunWith(RobolectricTestRunner::class)
class ForwardingFlowTest {

    /**
     * Anonymous objects keep default equality, so two folds with identical fields still count as
     * different. The bounds are a zero-height line at y 100, spanning 200 pixels.
     */
    private fun fold(state: FoldingFeature.State) = object : FoldingFeature {
        override val bounds = Rect(0, 100, 200, 100)
        override val isSeparating = false
        override val occlusionType = FoldingFeature.OcclusionType.NONE
        override val orientation = FoldingFeature.Orientation.HORIZONTAL
        override val state = state
    }

    @Test
    fun onlyTheFirstFoldingFeatureOfALayoutIsForwarded() = runBlocking {
        // The executor runs each task inline on the calling thread, so no other thread is involved
        // inside runBlocking.
        val repository = WindowLayoutRepository(
            WindowInfoTracker.getOrCreate(ApplicationProvider.getApplicationContext()), Executor { it.run() },
        )
        val halfOpened = fold(FoldingFeature.State.HALF_OPENED)
        val flat = fold(FoldingFeature.State.FLAT)
        // Traced: the first layout yields halfOpened and drops flat because it comes second. The
        // empty layout yields nothing. The third yields flat. That gives two items.
        val layouts = flowOf(WindowLayoutInfo(listOf(halfOpened, flat)), WindowLayoutInfo(emptyList()), WindowLayoutInfo(listOf(flat)))

        // toList returns because flowOf is finite and completes after its third layout.
        val forwarded = ForwardingFlow(layouts, repository, 0).toList()

        assertEquals(listOf<Any?>(halfOpened, flat), forwarded)
    }
}
