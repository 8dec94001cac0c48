package app.capsule

import animation.values.DeviceTasks
import app.config.ConfigHolder
import app.core.BaseViewModel
import app.capsule.coroutines.IoTask
import app.io.IoLoader
import app.io.IoRunner
import com.taltevio.jde.samba.domain.recommendations.models.Capsule

/**
 * Shared state for the capsule loaders, which read and write these fields directly.
 */
class CapsuleViewModel(
    val capsuleRepository: IoTask,
    val flavourRepository: DeviceTasks,
    val capsuleSource: ConfigHolder,
    val recommendationsSource: IoLoader,
    val flavourSource: IoRunner,
    val textSource: ConfigHolder,
) : BaseViewModel() {
    var isSaved = false
    /**
     * Must be assigned by the details loader before the refresh or text loader runs.
     */
    lateinit var displayedCapsule: Capsule
}
