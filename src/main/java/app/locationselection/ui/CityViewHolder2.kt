/*
 * Binds one CityData row through data binding and reports clicks as the row's adapter position.
 */
package app.locationselection.ui

import app.paging.adapter.MessageViewHolder
import app.ui.binding7.CityItemBinding
import locationselection.adapter.CitySelectedAction
import com.valbeto.features.locationselection.data.CityData

class CityViewHolder2(
        private val binding: CityItemBinding,
        onItemClickListener: CitySelectedAction
) : MessageViewHolder<CityData>(binding.root) {
    /**
     * Because the constructor argument is stored as (Int) -> Unit, CitySelectedAction must be
     * usable as that function type.
     */
    val onItemClickListener: (Int) -> Unit = onItemClickListener

    init {
        itemView.setOnClickListener {
            // The position is read when the click happens, not at bind time, so it reflects where
            // the row currently sits.
            this.onItemClickListener(bindingAdapterPosition)
        }
    }
   override fun bind(city: CityData) {
        binding.setCity(city)
        binding.executePendingBindings()
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
