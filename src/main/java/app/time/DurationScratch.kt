/*
 * Declares a zero-valued marker field and four per-thread storage slots.
 */
package app.time

@JvmField
val initMarker: Int = 0

private val scratchLocals = Array(4) { ThreadLocal<Any>() }
