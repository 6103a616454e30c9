/*
 * Declares a sealed consumption event whose one case has an integer type defaulting to 2.
 */
package app.video.events

sealed class ConsumptionEvent<Type> {
    data class Consumption(val type: Int = 2) : ConsumptionEvent<Any>()
}
