/*
 * Draws one lazy-list row per call: the list hands invoke a row index and a composer, and the
 * lambda reads the element at that index as a Translation and draws it numbered from one.
 */
package lazylist

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import translations.translate
import ui.translations.Translation

/**
 * An item-content lambda for LazyListScope.items over [items]; kind 1 draws a help step: its number and
 * its text (a Translation).
 */
class ListItemContent(val items: List<*>, val kind: Int) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // kind is not read here; every element must be a Translation or this cast throws.
        val step = items[index] as Translation
        composableLambdaInstance(-1091073712, true) @Composable {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                // The number is the index plus one: index 0 shows "1." and index 2 shows "3.".
                Text("${index + 1}.", Modifier.padding(end = 8.dp))
                Text(translate(step))
            }
        }.invoke(composer, 0)
    }
}
