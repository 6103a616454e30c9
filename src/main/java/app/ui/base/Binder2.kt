/*
 * Contract for anything that accepts one item of type T through bind.
 */
package app.ui.base

interface Binder2<T> {
    fun bind(item: T)
}
