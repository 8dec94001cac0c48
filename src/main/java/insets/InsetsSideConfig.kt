/*
 * Set of sides to apply insets on; ALL holds every InsetsSide entry.
 */
package insets

internal data class InsetsSideConfig(
  val sides: Set<InsetsSide>,
) {

  constructor(vararg sides: InsetsSide) : this(sides.toSet())

  companion object {
    val ALL = InsetsSideConfig(*InsetsSide.entries.toTypedArray())
  }
}
