/*
 * A composable content lambda that receives padding values, a composer and change flags. The
 * constructor fixes which list composable to use, the steps and a no-argument function. When
 * invoked, it checks the padding, skips if nothing changed, and otherwise draws the steps inside
 * that padding.
 */
package app.fennonix

import androidx.compose.foundation.layout.PaddingValues as ContentPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer as ComposeContext
import androidx.compose.runtime.Composer as ComposeContextImpl
import androidx.compose.ui.Modifier.Companion as BlankModifier
import com.google.common.collect.ImmutableList
import common.ResetStepsPanel
import stepslist.WifiResetSteps

internal class PaddedContent(
    val openBoxW: Int,
    val i: ImmutableList<*>,
    val localRecomposeScope: Function0<Unit>,
) : Function3<ContentPadding, ComposeContext?, Int, Unit> {
    override fun invoke(
        paddingValues: ContentPadding,
        composer: ComposeContext?,
        changed: Int,
    ) {
        // When the caller left the padding's change bits open, compare it here
        val dirty = if ((changed and 6) == 0) {
            // For example, with changed 0, an equal padding gives dirty 2 and an unequal one gives
            // dirty 4.
            changed or (if ((composer as ComposeContextImpl).changed(paddingValues)) 4 else 2)
        } else {
            changed
        }

        // Skips only when the masked bits equal 18 and the composer is skipping, so a dirty value
        // of 2 still recomposes.
        if ((dirty and 0x13) == 18 && (composer as ComposeContextImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = BlankModifier.padding(paddingValues)
            // 0 selects WifiResetSteps and any other value selects ResetStepsPanel, with the same
            // arguments.
            if (openBoxW == 0) {
                WifiResetSteps(i, localRecomposeScope, modifier, composer, 0)
            } else {
                ResetStepsPanel(i, localRecomposeScope, modifier, composer, 0)
            }
        }
    }
}
