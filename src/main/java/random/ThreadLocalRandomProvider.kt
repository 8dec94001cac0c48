/*
 * Gives each thread its own lazily created java.util.Random, so no two threads share one instance.
 */
package random

import java.util.Random

class ThreadLocalRandomProvider : RandomProviderBase() {

    private val randomHolder = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override fun getRandom(): Random = randomHolder.get()
}
