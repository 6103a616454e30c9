/*
 * Places the paged items between header rows and footer rows, each supplied by an ItemManager, so
 * adapter positions run as [headers][paged items][footers]. getItemCount, getItemViewType,
 * onCreateViewHolder and onBindViewHolder each work out which section a position falls in. They
 * either delegate to the matching manager or call the abstract getViewType/onCreateVH hooks with
 * an index shifted by the header row count. Observers that RecyclerView registers are wrapped in
 * HeaderOffsetObserver proxies, kept in a map so they can be unregistered. The init block turns
 * manager state changes into notify calls at adapter positions.
 */
package app.paging.adapter

import android.util.Log
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber
import app.paging.adapter.Footer.StateChange
import app.ui.base.KeyedBinder
import app.ui.base.KeyedState

abstract class HeaderFooterPagedAdapter<T : Any>(
        diffCallback: DiffUtil.ItemCallback<T>,
        private val headersManager: HeaderManager,
        private val footerManager: FooterManager
) : PagedListAdapter<T, MessageViewHolder<Any>>(diffCallback) {

    /**
     * Size of the paged list alone, read from PagedListAdapter because getItemCount is overridden
     * to include header and footer rows.
     */
    private val originalItemCount: Int
        get() = super.getItemCount()

    /**
     * A lambda rather than a value, so each proxy reads the header row count current at call time
     * instead of a snapshot.
     */
    private val headerCountProvider = { headersManager.rawItemCount }

    /**
     * Only manager items that currently take a row are counted; for example 1 header row, 20 paged
     * items and 1 footer row give 22.
     */
    override fun getItemCount(): Int {
        val headerItemsCount = super.getItemCount() + headersManager.rawItemCount
        return headerItemsCount + footerManager.rawItemCount
    }

    /**
     * Converts an adapter position into a paged-list index; with 2 header rows, position 3 maps to
     * index 1.
     */
    fun getItemFor(position: Int): T? {
        val index = position - headersManager.rawItemCount
        return getItem(index)
    }

    /**
     * With 2 header rows, 10 paged items and 1 footer row, positions 0–1 ask the header manager,
     * 2–11 call getViewType(position - 2), and 12 asks the footer manager for raw index 0.
     */
    override fun getItemViewType(position: Int): Int {
        val headerCount = headersManager.rawItemCount
        val footerCount = footerManager.rawItemCount

        if (headerCount != 0 && position < headerCount) {
            return headersManager.findItem(position).viewType
        } else if (footerCount != 0 && position >= (headerCount + originalItemCount)) {
            return footerManager.findItem(position - (headerCount + originalItemCount)).viewType
        }
        // getViewType receives the paged-list index, not the adapter position.
        return getViewType(position - headerCount)
    }

    abstract fun getViewType(position: Int): Int


    /**
     * Takes an adapter position; if getItem returns null for that index, the holder is left
     * unbound.
     */
    open fun onBindItemVH(holder: MessageViewHolder<Any>, position: Int) {
        getItemFor(position)?.let {
            holder.bind(it)
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException when no item is loaded at this position; the
     * adapter position is passed through unchanged.
     */
    open fun onBindItemVHWithPayload(holder: KeyedBinder<Any>, filteredPayloads: List<KeyedState>, position: Int) {
        holder.bindWith(requireNotNull(getItemFor(position)), filteredPayloads, position)
    }

    /**
     * Keyed by the caller's observer so unregisterAdapterDataObserver can find the exact proxy
     * that was registered with super.
     */
    private val adapterDataObserverProxyMap = ArrayMap<RecyclerView.AdapterDataObserver, HeaderOffsetObserver>()

    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        val proxy = HeaderOffsetObserver(observer, headerCountProvider)
        adapterDataObserverProxyMap[observer] = proxy
        super.registerAdapterDataObserver(proxy)
    }


    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        // requireNotNull throws if the observer was never registered through this adapter.
        val proxy = requireNotNull(adapterDataObserverProxyMap.remove(observer))
        super.unregisterAdapterDataObserver(proxy)
    }

    /**
     * Receives the paged-list index; the default throws NotImplementedError, so subclasses that
     * use adapterMessageCallback must override it.
     */
    open fun <R> handleMessage(position: Int, item: T?, message: AdapterMessage<R>): R {
        TODO("You are using AdapterEventListener but have not overridden this method")
    }

    /**
     * Header positions yield a negative index and return null without calling handleMessage; with
     * 2 header rows, position 1 gives null and position 5 sends index 3.
     */
    val adapterMessageCallback: MessageCallback = object : MessageCallback {
        override fun <R> invoke(position: Int, message: AdapterMessage<R>): R {
            val index = position - headersManager.rawItemCount
            return if (index > -1) {
                val item = getItem(index)
                handleMessage(index, item, message)
            } else
                null as R
        }
    }

    /**
     * Only reached for view types that neither manager claims.
     */
    abstract fun onCreateVH(parent: ViewGroup, viewType: Int): MessageViewHolder<*>

    /**
     * Headers are checked before footers, so a view type claimed by both managers gets the
     * header's holder. The cast is unchecked because the managers and onCreateVH return
     * MessageViewHolder<*>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder<Any> {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "onCreateViewHolder")
        }
        return when {
            headersManager.hasViewType(viewType) -> {
                headersManager.createViewHolder(parent, viewType)
            }
            footerManager.hasViewType(viewType) -> {
                footerManager.createViewHolder(parent, viewType)
            }
            else -> {
                onCreateVH(parent, viewType)
            }
        } as MessageViewHolder<Any>
    }

    /**
     * Returning true tells RecyclerView to recycle the view anyway, so the holder decides.
     */
    override fun onFailedToRecycleView(holder: MessageViewHolder<Any>): Boolean {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "onFailedToRecycleView $holder")
        }
        return holder.failedToRecycle()
    }

    /**
     * The holder is notified after super on attach and before super on detach, mirroring the
     * order.
     */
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
        holder.detachedFromWindow()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: MessageViewHolder<Any>) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "onViewRecycled $holder")
        }
        // The holder unbinds before RecyclerView's own recycling work runs.
        holder.unbind()
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: MessageViewHolder<Any>, position: Int) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "onBindViewHolder $holder $position")
        }
        // Header rows use the position directly as the header raw index, because headers start at
        // position 0; footer rows subtract the headers and paged items first.
        val itemViewType = getItemViewType(position)
        when {
            headersManager.hasViewType(itemViewType) -> {
                holder.bind(headersManager.findItem(position).value)
            }
            footerManager.hasViewType(itemViewType) -> {
                val index = position - (headersManager.rawItemCount + originalItemCount)
                holder.bind(footerManager.findItem(index).value)
            }
            else -> onBindItemVH(holder, position)
        }
    }

    /**
     * Every payload must be a KeyedState, otherwise this throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun List<Any>.getBasePayloadsOrThrow(): List<KeyedState> {
        if (this.all { it is KeyedState }.not()) {
            throw IllegalArgumentException("payload must be of type BasePayload")
        }
        return this as List<KeyedState>
    }

    override fun onBindViewHolder(holder: MessageViewHolder<Any>, position: Int, payloads: MutableList<Any>) {

        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "onBindViewHolder with payload $holder $position $payloads")
        }

        // Only KeyedBinder holders get partial binds, and only with the payloads whose key is in
        // supportedKeys.
        if (payloads.isNotEmpty() && holder is KeyedBinder<*>) {
                (holder as KeyedBinder<Any>).let { keyedHolder ->
                    payloads.getBasePayloadsOrThrow()
                            .filterTo(arrayListOf()) { it.key in keyedHolder.supportedKeys }
                            .also {
                                if (it.isNotEmpty()) {
                                    onBindItemVHWithPayload(keyedHolder, it, position)
                                } else {
                                    // No payload matched, so super falls back to the full
                                    // onBindViewHolder(holder, position).
                                    super.onBindViewHolder(holder, position, payloads)
                                }
                            }
                }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }


    init {
        // A header raw index is already an adapter position. The observer proxy adds the header
        // rows to inserts and removals, so they are taken off here first.
        headersManager.onStateChanged = { position, changed ->
            when (changed) {
                StateChange.INSERTED -> {
                    notifyItemInserted(position - headersManager.rawItemCount)
                }
                StateChange.REMOVED -> {
                    notifyItemRemoved(position - headersManager.rawItemCount)
                }
                StateChange.CHANGED -> {
                    // The StateChange value itself is passed as the change payload, which the
                    // observer proxy forwards without the header offset.
                    notifyItemChanged(position, changed)
                }
            }
        }

        // The offset is computed when the callback runs; with 2 header rows and 10 paged items,
        // footer raw index 0 is notified at 10 and the observer proxy adds the 2 header rows.
        footerManager.onStateChanged = { position, changed ->
            val extraRowsCount = super.getItemCount()
            when (changed) {
                StateChange.INSERTED -> {
                    notifyItemInserted(position + extraRowsCount)
                }
                StateChange.REMOVED -> {
                    notifyItemRemoved(position + extraRowsCount)
                }
                StateChange.CHANGED -> {
                    notifyItemChanged(position + extraRowsCount)
                }
            }
        }
    }


}
