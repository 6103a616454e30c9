/*
 * Tells DiffUtil how to match ralmeto entries across list updates: a matching id marks the same
 * row, and full equality decides whether that row must be rebound.
 */
package app.ralmeto.list

import androidx.recyclerview.widget.DiffUtil
import com.valbeto.features.ralmeto.data.datasource.models.RalmetoInfoEntity

internal object RalmetoDiffCallbacks {

  val itemCallback = object : DiffUtil.ItemCallback<RalmetoInfoEntity>() {
    override fun areItemsTheSame(
      oldItem: RalmetoInfoEntity,
      newItem: RalmetoInfoEntity
    ): Boolean {
      return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
      oldItem: RalmetoInfoEntity,
      newItem: RalmetoInfoEntity
    ): Boolean {
      return oldItem == newItem
    }
  }
}
