package app.observer

/** Renders each state that a screen's view model publishes. */
fun interface StateObserver<T> {
    fun invoke(state: T)
}
