/*
 * Tells the list diff which rows are the same notification and whether their shown data changed.
 */
package cyvonia.ui

import androidx.recyclerview.widget.DiffUtil
import app.notification.newsfeed.NotificationNewsFeedItem

object NewsFeedDiff {

    val callback = object : DiffUtil.ItemCallback<NotificationNewsFeedItem>() {
        override fun areContentsTheSame(
            oldItem: NotificationNewsFeedItem,
            newItem: NotificationNewsFeedItem,
        ): Boolean {
            // Relies on the item's equals, so any field that equals compares counts as a content
            // change.
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: NotificationNewsFeedItem,
            newItem: NotificationNewsFeedItem,
        ): Boolean {
            // Identity is ntid alone, so an item whose other fields change keeps its row and is
            // rebound.
            return oldItem.ntid == newItem.ntid
        }
    }
}
