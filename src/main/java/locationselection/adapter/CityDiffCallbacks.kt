/*
 * Supplies the DiffUtil callback for city lists. Items match by id, and contents match by equals,
 * so a city whose other fields change is rebound in place rather than treated as a new row.
 */
package locationselection.adapter

import androidx.recyclerview.widget.DiffUtil
import com.valbeto.features.locationselection.data.CityData

object CityDiffCallbacks {

    val diffCallback: DiffUtil.ItemCallback<CityData> = object : DiffUtil.ItemCallback<CityData>() {

        override fun areItemsTheSame(oldItem: CityData, newItem: CityData): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CityData, newItem: CityData): Boolean {
            return oldItem == newItem
        }
    }
}
