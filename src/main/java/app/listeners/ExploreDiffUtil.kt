/*
 * Supplies one shared DiffUtil callback for explore items: rows are matched by id, and a matched
 * row counts as changed whenever the old and new items are not equal.
 */
package app.listeners

import androidx.recyclerview.widget.DiffUtil
import com.valbeto.features.explore.data.repository.ExploreData

object ExploreDiffUtil {

    val diffCallback = ExploreItemDiffCallback()

    class ExploreItemDiffCallback : DiffUtil.ItemCallback<ExploreData>() {

        override fun areItemsTheSame(oldItem: ExploreData, newItem: ExploreData): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ExploreData, newItem: ExploreData): Boolean {
            return oldItem == newItem
        }
    }
}
