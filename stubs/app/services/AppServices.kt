/*
 * Stand-in for the flag store of Firebase Analytics' internals, which R8 merged into
 * VelsaVexPolymorphicSerializer: instance supplies the store and value() reads its flag. Without the
 * SDK's store the flag has no value.
 */
package app.services

import javax.inject.Provider

class AppServices private constructor() {
    fun value(): Any? = null

    /** The flag's value, Unit while the store holds none. */
    fun currentValue(): Any = value() ?: Unit

    companion object {
        @JvmField
        val instance: Provider<AppServices> = Provider { AppServices() }
    }
}
