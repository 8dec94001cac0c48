/*
 * Returns the ObserverAdapter load result of the holder's dependency; other dependency types
 * throw.
 */
package app.flows

import app.flow6.ServiceHolder
import app.observers.ObserverAdapter

class FlowCollectLambda(private val source: ServiceHolder) {

    suspend operator fun invoke(): Any? = (source.dependency as ObserverAdapter).load()
}
