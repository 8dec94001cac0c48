package recipemappers

import holders.DependencyHolder
import mapping.MappingSwitch

/** Maps recipe ingredients. */
class IngredientMapper(
    val first: MappingSwitch,
    val second: MappingSwitch,
    val third: MappingSwitch,
    val holder: DependencyHolder
)
