/*
 * Extends Binder2 with bindWith, which takes KeyedState changes and a list position; supportedKeys
 * names the handled keys.
 */
package app.ui.base

interface KeyedBinder<T> : Binder2<T> {
    fun bindWith(item: T, keys: List<KeyedState>, listPosition: Int)

    val supportedKeys: Set<KeyedState.StateKey>
}
