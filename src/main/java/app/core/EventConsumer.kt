package app.core

/**
 * A [Callback] for one type of value: the screen's state or event arrives untyped and is handed on
 * as [T], so a value of another type fails with a ClassCastException.
 */
fun interface EventConsumer<T> : Callback, Consumer {
    fun accept(value: T)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?) = accept(input as T)
}
