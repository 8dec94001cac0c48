package random

import java.util.Random

/**
 * A Kotlin Random whose values all come from the java.util.Random in impl.
 */
abstract class RandomSource : kotlin.random.Random() {

    abstract val impl: Random

    // Keeps the upper bitCount bits of one int; a bitCount of 0 gives 0.
    override fun nextBits(bitCount: Int): Int =
        impl.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = impl.nextInt()

    override fun nextLong(): Long = impl.nextLong()
}
