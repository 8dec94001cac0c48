package productmappers

import defaults.DefaultSwitch

/** Maps products. */
class ProductMapper(
    val defaults: DefaultSwitch
)
