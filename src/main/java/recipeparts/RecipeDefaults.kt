package recipeparts

/** Mapper of the recipe defaults that the graph hands to its interactors. */
class RecipeDefaults
