/*
 * Random source whose generator is looked up through ThreadLocalRandom on each access, so every
 * thread draws from its own generator.
 */
package random2

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.RandomSource

class ThreadLocalRandomSource : RandomSource() {
    override val impl: Random
        get() = ThreadLocalRandom.current()

    /**
     * until is exclusive and ThreadLocalRandom throws IllegalArgumentException when from is not
     * below until; nextInt(1, 4) gives 1, 2 or 3.
     */
    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)
}
