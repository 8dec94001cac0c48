package recipemappers

import mapping.MappingSwitch

/** Maps recipe tags. */
class TagMapper(
    val first: MappingSwitch,
    val second: MappingSwitch
)
