package pairs

/**
 * The two key parts of the session store, in the order the graph derives them.
 */
data class StringPair(
    val first: String,
    val second: String,
)
