package appcontext

import android.content.Context

/** The graph's application-context module: the Application the graph is built for, with the flag it is built with. */
class ContextModule(val context: Context, val flag: Boolean)
