package contextcases

import contextual.ContextProvider

/** A binding of the graph over the context provider, picked by its kind. */
class ContextSwitch(
    val contextProvider: ContextProvider,
    val kind: Int
)
