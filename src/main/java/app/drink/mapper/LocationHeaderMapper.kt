package app.drink.mapper

/**
 * The drink repository's reader of a created resource's Location header. The repository reads
 * that header itself (createDrink, addRecipeStep), so nothing calls a member of this type.
 */
class LocationHeaderMapper
