package random

import java.util.Random

/**
 * A Kotlin Random whose values all come from the java.util.Random that getRandom() returns.
 */
abstract class RandomProviderBase : kotlin.random.Random() {

    abstract fun getRandom(): Random

    // Keeps the upper bitCount bits of one int; a bitCount of 0 gives 0.
    override fun nextBits(bitCount: Int): Int =
        getRandom().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = getRandom().nextInt()

    override fun nextLong(): Long = getRandom().nextLong()
}
