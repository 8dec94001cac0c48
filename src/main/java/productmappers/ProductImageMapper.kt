package productmappers

import mapping.MappingSwitch

/** Maps product images. */
class ProductImageMapper(
    val mapping: MappingSwitch
)
