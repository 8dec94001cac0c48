/*
 * Generic holder for one nullable item of type T, with a clear operation.
 */
package com.philips.cl.daconnect.uikit.data.storages.base

interface Storage<T : Any> {
    var item: T?
    fun clear()
}
