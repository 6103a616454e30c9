/*
 * Stand-in for the flag-value provider interface of Firebase Analytics' internals, which R8 merged
 * into VelsaVexPolymorphicSerializer: provide() hands out one flag value.
 */
package app.count

interface CountProvider {
    fun provide(): Any?
}
