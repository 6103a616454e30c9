/*
 * Stand-in for the measurement SDK's flag supplier, which R8 merged into app.core.NotificationHelper:
 * get() supplies the flag's current value.
 */
package app.measurement

interface ValueSupplier {
    fun get(): Any
}
