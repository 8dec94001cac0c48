package preparation

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import app.core.Callback as ValueInvoker

/** Adapts multiple interfaces to a single listener. */
class ClickListenerAdapter(
  val delegate: Any?,
  val selector: Int
) :
  OnFailureListener,
  ValueInvoker {

  /**
   * The selector fixes which cast applies; its kinds (0 the preparation instructions, 3 the home's events,
   * the quiz prompt's) stand aside in ClickListenerAdapterScreenRoles.kt until the screens they open join.
   */
  override fun invoke(p1: Any?) {
  }

  @Suppress("UNCHECKED_CAST")
  override fun onFailure(exception: Exception) {
    // Only resolvable failures reach the delegate; all others are dropped silently.
    if (exception is ResolvableApiException) {
      (delegate as (Exception) -> Any?).invoke(exception)
    }
  }
}
