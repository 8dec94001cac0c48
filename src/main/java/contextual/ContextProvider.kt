package contextual

import android.content.Context

/** Hands the application context to the graph's context bindings, picked by its kind. */
class ContextProvider(
    val context: Context,
    val kind: Int
)
