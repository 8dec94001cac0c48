/*
 * Writes to, or reads from, one shared MutableState, choosing its job by kind. Kind 0 stores a
 * captured Bitmap, or null. Kind 1 answers whether a bottom-sheet change is accepted. Any other
 * kind stores the IntentSender from a resolvable Play services error. Every branch except kind 1
 * returns Unit.
 */
package fullscreenvideo

import android.content.IntentSender
import android.graphics.Bitmap
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import app.onboarding4.ConnectionState2
import app.onboarding4.PairingState
import com.google.android.gms.common.api.ResolvableApiException

@OptIn(ExperimentalMaterial3Api::class)
class FullscreenVideoBitmapHandler(
    private val state: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                val bitmap = o as Bitmap?
                state.value = bitmap
                return Unit
            }

            1 -> {
                val newValue = o as SheetValue
                // Example: a new value of Hidden while the state holds a PairingState gives true.
                // Expanded, or a null state, gives false. A state of any other type throws
                // ClassCastException.
                return newValue == SheetValue.Hidden && (state.value as ConnectionState2?) is PairingState
            }

            else -> {
                val exception = o as ResolvableApiException
                try {
                    // The resolution is a PendingIntent, and only its IntentSender is kept in the
                    // state.
                    val resolution = exception.resolution
                    state.value = resolution.intentSender
                } catch (sendE: IntentSender.SendIntentException) {
                }
                return Unit
            }
        }
    }
}
