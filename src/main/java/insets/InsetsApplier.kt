/*
 * Listens for window insets and reads the system-bar insets. It combines them with the configured
 * paddings and sides, then reports the result to a callback. InsetsApplier with kind 0 also writes
 * the result into the view's margins before calling back. InsetsCallbackListener only reports.
 * Both return the insets untouched.
 */
package insets

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import geometry.of

internal class InsetsApplier(
  private val paddings: Insets,
  private val sideConfig: InsetsSideConfig,
  private val callback: (View, Insets) -> Unit,
  // 0 applies the insets as margins; 1 only reports them (InsetsCallbackListener's form).
  private val kind: Int,
) : OnApplyWindowInsetsListener {

  /**
   * With this constructor, kind is 0, so margins are applied.
   */
  constructor(paddings: Insets, sideConfig: InsetsSideConfig, callback: (View, Insets) -> Unit) :
    this(paddings, sideConfig, callback, 0)

  override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
    val type = WindowInsetsCompat.Type.systemBars()
    val insets = windowInsets.getInsets(type)
    val newInsets = insets.of(paddings, sideConfig)
    // This needs MarginLayoutParams, or it throws ClassCastException. Assigning layoutParams back
    // makes the view lay out again with the new margins.
    if (kind == 0) view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
      leftMargin = newInsets.left
      topMargin = newInsets.top
      rightMargin = newInsets.right
      bottomMargin = newInsets.bottom
    }
    callback.invoke(view, newInsets)
    // The insets are returned unconsumed, so child views still receive them.
    return windowInsets
  }
}

// Computes the insets and passes them to the callback without touching the margins.
internal class InsetsCallbackListener(
  private val paddings: Insets,
  private val sideConfig: InsetsSideConfig,
  private val callback: (View, Insets) -> Unit,
) : OnApplyWindowInsetsListener {

  override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
    val type = WindowInsetsCompat.Type.systemBars()
    val insets = windowInsets.getInsets(type)
    val newInsets = insets.of(paddings, sideConfig)
    callback.invoke(view, newInsets)
    return windowInsets
  }
}
