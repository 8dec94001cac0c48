package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Widgets of the UI kit's set-up screens, in the compiled form their callers use. */
object Widgets {
    /** A card of a title and a description, both in [color] (the header of a set-up list). */
    @JvmStatic
    fun ActionCardDefault(modifier: Modifier, title: String, description: String, color: Color, composer: Composer, changed: Int, defaults: Int) {
        composableLambdaInstance(1618343940, true) @Composable {
            Column(modifier) {
                Text(title, color = color, style = MaterialTheme.typography.headlineSmall)
                Text(description, modifier = Modifier.padding(top = 8.dp), color = color, style = MaterialTheme.typography.bodyMedium)
            }
        }.invoke(composer, 0)
    }
}
