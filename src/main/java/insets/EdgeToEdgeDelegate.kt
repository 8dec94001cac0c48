package insets

/**
 * The activity that a screen draws edge to edge, as the screens name it.
 */
internal typealias EdgeToEdgeDelegate = ActivityHolder
