/*
 * Wraps a Fragment so it can be passed as one value.
 */
package insets

import androidx.fragment.app.Fragment

internal class FragmentHolder(
  val fragment: Fragment,
)
