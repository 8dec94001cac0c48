package category

/**
 * The filter categories of the capsule list: each selectable filter item and each filter chip
 * belongs to one, and clearing a category clears its filter.
 */
enum class DrinkOption {
    DRINK_SIZE,
    CAPSULE_SIZE,
    INTENSITY,
    FLAVOUR_PROFILE,
}
