package dashboard

import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import kotlin.jvm.internal.Ref

// Stores the result for [mode] in [resultRef]; an unknown mode leaves it untouched.
internal suspend fun loadModeRecommendations(
    mode: BaristaMode,
    resultRef: Ref.ObjectRef<Any?>,
    viewModel: DashboardViewModel,
) {
    // UNKNOWN is skipped so no lookup runs for it and the previous result stays in place.
    if (mode != BaristaMode.UNKNOWN) {
        viewModel.preferences.run {
            // Writes through the shared ref, so the caller reads the result after this returns.
            resultRef.element = runOnIo(mode)
        }
    }
}
