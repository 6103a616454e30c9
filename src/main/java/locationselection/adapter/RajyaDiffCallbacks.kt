/*
 * Supplies the DiffUtil callback for rajya lists. An item is the same when the ids are equal, and
 * its contents count as unchanged only when equals holds, so any changed field triggers a rebind
 * of that row.
 */
package locationselection.adapter

import androidx.recyclerview.widget.DiffUtil
import com.valbeto.features.locationselection.data.RajyaData

object RajyaDiffCallbacks {

    val diffCallback: DiffUtil.ItemCallback<RajyaData> =
        object : DiffUtil.ItemCallback<RajyaData>() {

            override fun areItemsTheSame(oldItem: RajyaData, newItem: RajyaData): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: RajyaData, newItem: RajyaData): Boolean {
                return oldItem == newItem
            }
        }
}
