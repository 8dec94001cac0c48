package recipemappers

import defaults.DefaultSwitch
import mapping.MappingSwitch

/** Maps recipe summaries. */
class SummaryMapper(
    val first: MappingSwitch,
    val second: MappingSwitch,
    val firstDefault: DefaultSwitch,
    val secondDefault: DefaultSwitch
)
