/*
 * Returns a suspend block that casts source to i1_2 and returns the result of calling s on it.
 */
package app.flow3

import androidx.lifecycle.i1_2

import config.ConfigHolder

import kotlinx.coroutines.CoroutineScope

fun ConfigHolder.collectLiveData(): suspend CoroutineScope.() -> Any? = {
  (source as i1_2<*>).s()
}
