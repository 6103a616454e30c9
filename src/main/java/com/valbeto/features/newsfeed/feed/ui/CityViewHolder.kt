/*
 * Binds a city name into a list row and reports taps on the row by its adapter position.
 */
package com.valbeto.features.newsfeed.feed.ui

import app.paging.adapter.MessageViewHolder
import com.valbeto.libraries.cityselectioncommon.data.repository.CityData
import databinding.CityItemBinding

internal class CityViewHolder(
    private val cityBinding: CityItemBinding,
    @JvmField val onItemClickListener: (Int) -> Unit
) :
    MessageViewHolder<CityData>(cityBinding.root) {
    init {
        itemView.setOnClickListener {
            // adapterPosition is read at tap time, not at bind time, so it reflects later moves.
            // It can be RecyclerView.NO_POSITION if the row is no longer bound.
            onItemClickListener.invoke(adapterPosition)
        }
    }

    override fun bind(city: CityData) {
        cityBinding.cityName.text = city.name
    }
}
