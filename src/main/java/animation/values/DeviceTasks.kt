package animation.values

import app.capsule.coroutines.SaveCapsuleCoroutine
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Multi-purpose implementation whose behaviour is selected by [kind] and which works on [target].
 * The roles that copy library code, the device SDK's compiled lambda bodies and runOnIo's kinds 6
 * and 13 (which wait for their classes) stand aside in DeviceTasksLibraryRoles.kt, outside the build.
 */
class DeviceTasks {

  @JvmField
  val kind: Int

  @JvmField
  var target: Any? = null

  /**
   * The flag is ignored, and target stays null until it is assigned.
   */
  constructor(kind: Int, unused: Boolean) {
    this.kind = kind
  }

  constructor(value: Any?, kind: Int) {
    this.kind = kind
    this.target = value
  }

  suspend fun runOnIo(item: Any?): Any? {
    // Kind 16 (the graph's favourites repository as target) adds the capsule to the favourites
    // on the IO dispatcher and returns Unit.
    val capsule = item as Capsule
    withContext(Dispatchers.IO, SaveCapsuleCoroutine(this, capsule))
    return Unit
  }
}
