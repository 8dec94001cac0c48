package mapping

/** A binding of the graph picked by its kind (the graph builds one per kind it needs). */
class MappingSwitch(
    val kind: Int
)
