package recipemappers

import holders.DependencyHolder
import mapping.MappingSwitch

/** Maps recipe steps. */
class StepMapper(
    val first: MappingSwitch,
    val second: MappingSwitch,
    val third: MappingSwitch,
    val holder: DependencyHolder
)
