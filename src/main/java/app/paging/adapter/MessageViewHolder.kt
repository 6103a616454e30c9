/*
 * Base view holder that sends typed messages to its adapter, tagged with its current adapter
 * position, and exposes lifecycle hooks the adapter calls; each hook does nothing by default and
 * failedToRecycle reports false.
 */
package app.paging.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.Binder2

abstract class MessageViewHolder<T : Any> @JvmOverloads constructor(itemView: View, private val messageCallback: MessageCallback = object : MessageCallback { override fun <R> invoke(position: Int, message: AdapterMessage<R>): R = error("no adapter takes $message") } ) : RecyclerView.ViewHolder(itemView), Binder2<T> {
    fun <R> sendMessage(message: AdapterMessage<R>) : R = messageCallback(adapterPosition, message)

    open fun attachedToWindow() = Unit

    open fun detachedFromWindow() = Unit

    open fun unbind() = Unit

    open fun failedToRecycle(): Boolean = false
}
