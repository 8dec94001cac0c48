package recipemappers

import holders.DependencyHolder
import mapping.MappingSwitch

/** Maps recipe components. */
class ComponentMapper(
    val first: MappingSwitch,
    val second: MappingSwitch,
    val holder: DependencyHolder
)
