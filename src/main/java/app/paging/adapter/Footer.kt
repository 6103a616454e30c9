/*
 * Tracks a footer value and whether a footer row should show, and reports each change to that row
 * through onStateChanged.
 */
package app.paging.adapter

import android.view.ViewGroup

/**
 * Note: This class is not thread safe
 * */
abstract class Footer<T : Any> (initialValue: T){
    enum class StateChange {
        REMOVED,
        INSERTED,
        CHANGED
    }

    /**
     * Stays false until the first updateWith, so the constructor value never makes a row appear,
     * even when isVisible is true.
     */
    private var isValueInitialized = false

    lateinit var onStateChanged : (StateChange) -> Unit
    abstract val isVisible: Boolean

    var value: T = initialValue
        private set(newValue){
            field = newValue
            isValueInitialized = true
        }

    abstract fun createViewHolder(parent: ViewGroup): MessageViewHolder<T>
    abstract val viewType: Int

    fun hasExtraRow(): Boolean = isValueInitialized && isVisible

    fun updateWith(newValue: T) {
        val old_result = value
        val had_extra_row= hasExtraRow()

        value = newValue

        val has_extra_row = hasExtraRow()

        when {
            // A visibility flip reports REMOVED or INSERTED; a row that stays shown reports
            // CHANGED only for an unequal value, and a hidden footer reports nothing.
            had_extra_row != has_extra_row -> if (had_extra_row) onStateChanged(StateChange.REMOVED) else onStateChanged(StateChange.INSERTED)
            has_extra_row && old_result != newValue -> onStateChanged(StateChange.CHANGED)
        }
    }

}
