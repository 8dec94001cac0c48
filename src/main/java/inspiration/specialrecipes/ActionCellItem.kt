package inspiration.specialrecipes

/**
 * What the special recipes tab asks its screen to do once: open a category's full list or show a
 * recipe's message.
 */
interface ActionCellItem
