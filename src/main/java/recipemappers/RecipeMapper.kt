package recipemappers

import mapping.MappingSwitch

/** Maps whole recipes through its step, ingredient, component and detail mappers. */
class RecipeMapper(
    val first: MappingSwitch,
    val second: MappingSwitch,
    val stepMapper: StepMapper,
    val ingredientMapper: IngredientMapper,
    val componentMapper: ComponentMapper,
    val detailMapper: DetailMapper
)
