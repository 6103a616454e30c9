/*
 * Defines a random source from three primitives and builds a uniform half-open range draw on top
 * of them. Default forwards every call to Platform, which it reads at call time.
 */
package random

import java.io.Serializable

abstract class AbstractRandom {
    companion object {
        val Default: AbstractRandom = DefaultRandom()

        val Platform: AbstractRandom = qv.b_2.a.b()
    }

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt(): Int

    abstract fun nextIntBounded(until: Int): Int

    open fun nextIntInRange(from: Int, until: Int): Int {
        require(until > from) { "Random range is empty: [$from, $until)." }

        val n = until - from
        // A negative n means the range is wider than Int.MAX_VALUE. The exception is MIN_VALUE,
        // which is exactly 2^31 values and is handled as a power of two.
        return if (n > 0 || n == Int.MIN_VALUE) {
            if ((n and -n) == n) {  // n is a power of 2
                // For n = 8, numberOfLeadingZeros is 28, so 3 bits give 0..7 and from + bits stays
                // in range.
                val bits = nextBits(31 - Integer.numberOfLeadingZeros(n))
                return from + bits
            } else {
                while (true) {
                    val bits = nextInt().ushr(1)
                    val v = bits % n
                    // Draws from the top partial block, where bits - v + n - 1 overflows to
                    // negative, are rejected so that every remainder stays equally likely.
                    if (bits - v + (n - 1) >= 0) {
                        return from + v
                    }
                }
            }
        } else {
            // For wide ranges it redraws full ints until one lands in [from, until), which holds
            // more than half of all ints.
            var v: Int
            do
                v = nextInt()
            while (v < from || v >= until)
            return v
        }
    }

    class DefaultRandom() : AbstractRandom(), Serializable {

        override fun nextBits(bitCount: Int): Int {
            return Platform.nextBits(bitCount)
        }

        override fun nextInt(): Int = Platform.nextInt()

        override fun nextIntBounded(until: Int): Int = Platform.nextIntBounded(until)

        override fun nextIntInRange(from: Int, until: Int): Int = Platform.nextIntInRange(from, until)
    }
}
