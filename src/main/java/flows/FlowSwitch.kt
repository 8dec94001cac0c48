package flows

/** A flow binding of the graph over a dependency (the context or the recipe interactor), picked by its kind. */
class FlowSwitch(
    val source: Any,
    val kind: Int
)
