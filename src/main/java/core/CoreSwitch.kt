package core

/** A binding of the graph picked by its kind (the graph builds one per kind it needs). */
class CoreSwitch(
    val kind: Int
)
