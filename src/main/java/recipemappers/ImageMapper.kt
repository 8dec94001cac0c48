package recipemappers

import mapping.MappingSwitch

/** Maps recipe images. */
class ImageMapper(
    val first: MappingSwitch,
    val second: MappingSwitch,
    val third: MappingSwitch
)
