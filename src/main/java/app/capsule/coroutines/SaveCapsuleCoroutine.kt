/*
 * Saves one capsule through the repository that the DeviceTasks object holds as its target.
 */
package app.capsule.coroutines

import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import core.CapsuleRepository
import animation.values.DeviceTasks
import kotlinx.coroutines.CoroutineScope

class SaveCapsuleCoroutine(
    private val prefs: DeviceTasks,
    private val capsule: Capsule,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws if the target is not a CapsuleRepository, so then nothing is saved.
        val capsuleRepository = prefs.target as CapsuleRepository
        capsuleRepository.saveCapsule(capsule)
    }
}
