package wrapping

/** A binding of the graph that wraps another binding, picked by its kind. */
class WrappedSwitch(
    val inner: Any,
    val kind: Int
)
