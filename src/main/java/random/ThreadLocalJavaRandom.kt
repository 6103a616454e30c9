/*
 * Gives each thread its own lazily created java.util.Random, so threads never share one instance.
 */
package random

import java.util.Random

internal class ThreadLocalJavaRandom : JavaRandom() {

    private val implStorage = ImplStorage()

    override val random: Random get() = implStorage.get()

    private class ImplStorage : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
