package basics

/** A binding of the graph picked by its kind (the graph builds one per kind it needs). */
class BasicSwitch(
    val kind: Int
)
