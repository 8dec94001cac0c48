package recipemappers

import mapping.MappingSwitch

/** Maps recipe categories. */
class CategoryMapper(
    val first: MappingSwitch,
    val second: MappingSwitch
)
