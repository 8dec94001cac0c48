/*
 * Exposes a composable lambda that fills the area it is given with a centred placeholder text
 * label.
 */
package scan.placeholder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.Spacing

object ManualScanPlaceholderScreen
{

    // The caller's content padding is applied first and medium horizontal spacing is added inside
    // it, so the two insets add up.
    val ManualScanPlaceholderScreen: @Composable (PaddingValues) -> Unit = {
        contentPadding ->
                    Box(
                        modifier = Modifier.padding(contentPadding).padding(horizontal = Spacing.medium),
                        contentAlignment = Alignment.Center
                    ) {
                        Text("Manual scan placeholder screen")
                    }
    }

}
