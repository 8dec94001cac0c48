/*
 * Wraps a ComponentActivity so it can be passed as one value.
 */
package insets

import androidx.activity.ComponentActivity

internal class ActivityHolder(
  val activity: ComponentActivity,
)
