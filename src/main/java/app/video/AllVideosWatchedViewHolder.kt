/*
 * Footer row for the all-videos-watched state: create inflates item_all_videos_watched without
 * attaching it to the parent, and bind only checks that the data is a Boolean, throwing
 * ClassCastException otherwise.
 */
package app.video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.paging.adapter.MessageViewHolder
import com.bhaskar.divyamarathi.R

class AllVideosWatchedViewHolder(view: View) : MessageViewHolder<Boolean>(view) {
    override fun bind(data: Boolean) {
        data as Boolean
    }

    companion object {
        fun create(
            parent: ViewGroup,
        ) = AllVideosWatchedViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_all_videos_watched, parent, false),
        )
    }
}
