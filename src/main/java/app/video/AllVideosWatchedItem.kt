/*
 * Footer that starts with value false and builds AllVideosWatchedViewHolder rows. isVisible reads
 * value on every access, so the footer shows only while value is true.
 */
package app.video

import android.view.ViewGroup
import app.paging.adapter.BaseFooter
import app.paging.adapter.MessageViewHolder

/**
 * Footer item that displays when all videos have been watched.
 */
class AllVideosWatchedItem : BaseFooter<Boolean>(false) {
    override val viewType: Int = 32764

    override val isVisible: Boolean
        get() = value

    override fun createViewHolder(parent: ViewGroup): MessageViewHolder<Boolean> =
        AllVideosWatchedViewHolder.create(parent)
}
