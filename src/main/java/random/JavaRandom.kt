/*
 * Adapts a java.util.Random, which subclasses supply, to the AbstractRandom contract by forwarding
 * each call to it.
 */
package random

import java.util.Random

internal abstract class JavaRandom : AbstractRandom()
{
    abstract val random: Random

    // upper bitCount bits of a random int, 0 when bitCount is 0
    override fun nextBits(bitCount: Int): Int = random.nextInt().ushr(32 - bitCount) and (-bitCount shr 31)

    override fun nextInt(): Int = random.nextInt()

    /**
     * Bound checking is left to java.util.Random, which throws for an until that is not positive.
     */
    override fun nextIntBounded(until: Int): Int = random.nextInt(until)
}
