/*
 * Shows a list of items plus an optional trailing footer row whose presence and value come from a
 * footer object. The footer reports its changes through a callback set at construction, and the
 * adapter turns them into insert, remove or change notifications at the last position. Subclass
 * hooks create and bind the item rows. Item holders get a message callback that passes messages to
 * handleMessage together with the item at their position, and holder lifecycle events are logged
 * before being forwarded to the holder's own hooks.
 */
package app.paging.adapter

import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.KeyedBinder
import app.ui.base.KeyedState
import timber.log.Timber

open abstract class FooterListAdapter<T : Any, FT : Any>
    internal constructor(diffCallback: DiffUtil.ItemCallback<T>,
                         private val baseRecyclerViewFooter: BaseFooter<FT>)
    : ListAdapter<T, MessageViewHolder<Any>>(diffCallback) {
    init {
        // Assigned in init because the footer's callback is lateinit, and updateWith would throw
        // if it ran first. When REMOVED or INSERTED arrives, hasExtraRow already reflects the new
        // state, so the footer's index equals the data size; with 5 items, the row at 5 is
        // inserted or removed.
        baseRecyclerViewFooter.onStateChanged = { stateChange ->
            when(stateChange) {
                Footer.StateChange.REMOVED -> notifyItemRemoved(super.getItemCount())
                Footer.StateChange.INSERTED -> notifyItemInserted(super.getItemCount())
                Footer.StateChange.CHANGED -> notifyItemChanged(itemCount - 1)
            }
        }
    }


    open fun <R> handleMessage(@Suppress("UNUSED_PARAMETER") position: Int,
                               @Suppress("UNUSED_PARAMETER") dataItem: T,
                               @Suppress("UNUSED_PARAMETER") message: AdapterMessage<R>): R {
        // Throws NotImplementedError unless a subclass overrides it, so any holder that sends
        // messages needs this override.
        TODO("You are using AdapterEventListener but have not overridden this method")
    }

    private val adapterMessageCallback : MessageCallback = object : MessageCallback {
        @Suppress("UNCHECKED_CAST")
        override fun <R> invoke(position: Int, message: AdapterMessage<R>): R =
            when (position) {
                // A holder with no adapter position gets null cast to R, and handleMessage is not
                // called.
                RecyclerView.NO_POSITION -> {
                    null as R
                }
                else -> {
                    handleMessage(position, getItem(position), message)
                }
            }
    }

    open fun onBindVH(holder: MessageViewHolder<Any>, position: Int) = holder.bind(requireNotNull(getItem(position)))

    open fun onBindVHWithPayload(holder: KeyedBinder<Any>, filteredPayloads: List<KeyedState>, position: Int) = holder.bindWith(requireNotNull(getItem(position)), filteredPayloads, position)

    abstract fun onCreateVH(@Suppress("UNUSED_PARAMETER") parent: ViewGroup, viewType: Int, messageCallback: MessageCallback): MessageViewHolder<*>

    private fun getBasePayloadsOrThrow(payloads : MutableList<Any>) : List<KeyedState> {
        // Every payload must be a KeyedState, and one stray payload makes the whole bind throw;
        // this check is what lets the unchecked cast below hold.
        if (payloads.any { it !is KeyedState }) {
            throw IllegalArgumentException("payload must be of type BasePayload")
        }

        @Suppress("UNCHECKED_CAST")
        return payloads as List<KeyedState>
    }

    fun updateFooterValue(newValue: FT) = baseRecyclerViewFooter.updateWith(newValue)

    override fun getItemCount(): Int =
            if (baseRecyclerViewFooter.hasExtraRow()) super.getItemCount() + 1
            else super.getItemCount()

    override fun getItemViewType(position: Int): Int =
            if (baseRecyclerViewFooter.hasExtraRow() && position == itemCount - 1) {
                FOOTER_VIEW_TYPE
            } else {
                getViewType(position)
            }

    abstract fun getViewType(position: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder<Any> {
        // Checking for loggers first skips building the message string when nobody logs.
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "onCreateViewHolder")
        }

        @Suppress("UNCHECKED_CAST")
        return when (viewType) {
            FOOTER_VIEW_TYPE -> baseRecyclerViewFooter.createViewHolder(parent) as MessageViewHolder<Any>;
            else -> onCreateVH(parent, viewType, adapterMessageCallback) as MessageViewHolder<Any>
        }
    }

    override fun onFailedToRecycleView(holder: MessageViewHolder<Any>): Boolean {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "onFailedToRecycleView $holder")
        }

        return holder.failedToRecycle()
    }

    override fun onViewAttachedToWindow(holder: MessageViewHolder<Any>) {
        super.onViewAttachedToWindow(holder)
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "onViewAttachedToWindow $holder")
        }

        holder.attachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: MessageViewHolder<Any>) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "onViewDetachedFromWindow $holder")
        }

        // The holder's hook runs before the superclass call, the reverse of attach, where the
        // superclass runs first.
        holder.detachedFromWindow()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: MessageViewHolder<Any>) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "onViewRecycled $holder")
        }

        holder.unbind()
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: MessageViewHolder<Any>, position: Int) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "onBindViewHolder $holder $position")
        }

        when (getItemViewType(position)) {
            // The footer holder is bound to the footer's current value, not to a list item.
            FOOTER_VIEW_TYPE -> holder.bind(baseRecyclerViewFooter.value)
            else -> onBindVH(holder, position)
        }
    }

    override fun onBindViewHolder(holder: MessageViewHolder<Any>, position: Int, payloads: MutableList<Any>) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "onBindViewHolder with payload $holder $position $payloads")
        }

        // Without payloads, or for a holder that cannot bind keyed state, the superclass path
        // falls back to a full bind through the two-argument overload.
        if (payloads.isNullOrEmpty() || holder !is KeyedBinder<*>) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            @Suppress("UNCHECKED_CAST")
            val keyedBinder = holder as KeyedBinder<Any>
            val payloadsOrThrow = getBasePayloadsOrThrow(payloads)
            // Only the payloads whose keys the binder supports are passed on
            val interestingPayloads = payloadsOrThrow.filter { it.key in keyedBinder.supportedKeys }

            if (interestingPayloads.isNotEmpty()) {
                onBindVHWithPayload(keyedBinder, interestingPayloads, position)
            } else {
                // When no payload key is supported, the holder gets a full rebind instead.
                super.onBindViewHolder(holder, position, payloads)
            }
        }

    }

    companion object {
        const val FOOTER_VIEW_TYPE = -1
    }
}
