package com.philips.cl.daconnect.core.storage

/** Holds one item of type [T]: [read] gives null until [store] and after [clear]. */
internal interface Storage<T> {
    fun clear()
    fun read(): T?
    fun store(item: T)
}
