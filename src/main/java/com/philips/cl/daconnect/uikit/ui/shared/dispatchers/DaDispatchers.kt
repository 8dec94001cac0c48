/*
 * Supplies a default and an IO coroutine dispatcher, so callers take them from an implementation
 * instead of fixing them.
 */
package com.philips.cl.daconnect.uikit.ui.shared.dispatchers

import kotlinx.coroutines.CoroutineDispatcher

interface DaDispatchers {

    val default: CoroutineDispatcher

    val io: CoroutineDispatcher
}
