/*
 * Stand-in for kotlin.internal.PlatformImplementations: its shared instance a gives the platform's
 * default random source through b(), here the app's thread-local java.util.Random adapter.
 */
package qv

import random.AbstractRandom
import random.ThreadLocalJavaRandom

class b_2 {
    fun b(): AbstractRandom = ThreadLocalJavaRandom()

    companion object {
        @JvmField
        val a = b_2()
    }
}
