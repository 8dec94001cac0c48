package productmappers

/** Maps product groups over the graph's mapper set. */
class ProductGroupMapper(
    val mapperSet: Any
)
