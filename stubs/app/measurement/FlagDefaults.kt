/*
 * Stand-in for the measurement SDK's table of flag defaults that a ValueSupplier reads first: without
 * the SDK's flags the table is empty.
 */
package app.measurement

object FlagDefaults {
    val values: Map<String, Any> = emptyMap()
}
