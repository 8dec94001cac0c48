package productmappers

import mapping.MappingSwitch

/** Maps product details. */
class ProductDetailMapper(
    val mapping: MappingSwitch
)
