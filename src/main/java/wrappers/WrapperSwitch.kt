package wrappers

/** A binding of the graph that wraps another binding, picked by its kind. */
class WrapperSwitch(
    val inner: Any,
    val kind: Int
)
