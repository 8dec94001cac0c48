package app.cells

/**
 * An action cell of a settings list (machine settings, contact support): its label, its icon and
 * whether the icon takes the cell's tint.
 */
abstract class ActionCellBase {
    abstract val labelRes: Int
    abstract val iconRes: Int
    abstract val shouldApplyTint: Boolean
}
