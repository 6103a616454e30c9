/*
 * The e-paper list's row that asks for a city to be chosen, bound by EpaperAdapter.
 */
package app.epaper.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemChooseCityBinding

class CityChoiceHolder(val binding: ItemChooseCityBinding) : RecyclerView.ViewHolder(binding.root)
