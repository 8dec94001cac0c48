package app.observer

/** Handles each effect, a one-off event, that a screen's view model emits. */
fun interface EventObserver<T> {
    fun invoke(event: T)
}
