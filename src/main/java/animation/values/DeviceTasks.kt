package animation.values

import app.brew2.BaristaModeLoader
import app.brew3.updateRecipe
import app.capsule.coroutines.SaveCapsuleCoroutine
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import notification.DeleteNotificationParams

/**
 * Multi-purpose implementation whose behaviour is selected by [kind] and which works on [target].
 * The roles that copy library code and the device SDK's compiled lambda bodies stand aside in
 * DeviceTasksLibraryRoles.kt, outside the build.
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
    when (kind) {
      // Kind 6 (the graph's drink repository as target) returns the barista mode's drinks.
      6 -> return withContext(Dispatchers.IO) { BaristaModeLoader(this@DeviceTasks, item as BaristaMode).load() }
      // Kind 13 (the graph's reminder repository as target) drops a scheduled drink's reminder.
      13 -> {
        withContext(Dispatchers.IO) { updateRecipe(item as DeleteNotificationParams) }
        return Unit
      }
    }
    // Kind 16 (the graph's favourites repository as target) adds the capsule to the favourites
    // on the IO dispatcher and returns Unit.
    val capsule = item as Capsule
    withContext(Dispatchers.IO, SaveCapsuleCoroutine(this, capsule))
    return Unit
  }

  /** Kind 13, as the schedule screen calls it. */
  suspend fun deleteNotification(params: DeleteNotificationParams): Any? = runOnIo(params)
}
