package recipemappers

import defaults.DefaultSwitch
import holders.DependencyHolder
import mapping.MappingSwitch
import productmappers.ProductHolderMapper

/** Maps recipe details. */
class DetailMapper(
    val first: MappingSwitch,
    val second: MappingSwitch,
    val firstDefault: DefaultSwitch,
    val secondDefault: DefaultSwitch,
    val holder: DependencyHolder,
    val thirdDefault: DefaultSwitch,
    val productHolderMapper: ProductHolderMapper
)
