/*
 * Runs block 200 ms after entering composition and after each bleState change.
 */
package app.bluetooth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.delay

object DialogComposables {

    @Composable
    fun DialogContent(bleState: Any?, block: () -> Unit) {
        // A new key cancels a pending delay before block runs.
        LaunchedEffect(bleState) {
            delay(200)
            block()
        }
    }
}
