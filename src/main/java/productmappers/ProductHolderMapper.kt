package productmappers

/** Maps the products a recipe holds, over the graph's mapper set. */
class ProductHolderMapper(
    val mapperSet: Any
)
