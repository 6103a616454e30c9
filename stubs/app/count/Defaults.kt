/*
 * Stand-in for the list of registered flags of Firebase Analytics' internals, which the merged
 * flag providers read before they hand out a value: the flags, none of which are registered here.
 */
package app.count

object Defaults {
    @JvmField
    val values: List<Any> = emptyList()
}
